/*
 * Checked exception with an optional message and cause; each constructor passes straight to the
 * matching Exception constructor.
 */
package com.bugfender.sdk.internal.errors;

public class SdkException extends Exception {
    public SdkException(final String message) {
        super(message);
    }

    public SdkException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public SdkException(final Throwable cause) {
        super(cause);
    }

    public SdkException() {
    }
}
