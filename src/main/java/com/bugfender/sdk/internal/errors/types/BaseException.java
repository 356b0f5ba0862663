/*
 * A checked exception: callers must catch or declare it, and subclasses hand their message
 * straight up.
 */
package com.bugfender.sdk.internal.errors.types;

/** Base of the SDK's exceptions that carry a message. */
public class BaseException extends Exception {

    public BaseException(final String message) {
        super(message);
    }
}
