/*
 * BaseException subtype whose only constructor takes a message.
 */
package com.bugfender.sdk.internal.errors.types;

public class InternalException extends BaseException {

    public InternalException(final String message) {
        super(message);
    }
}
