/*
 * IOException that carries a numeric error code and its own message, with constants for the known
 * codes.
 */
package com.bugfender.sdk.internal.net.error;

import java.io.IOException;

public class ApiException extends IOException {

    private int code;
    private String message;

    public static final int CODE_GENERAL_ERROR = 1;
    public static final int CODE_SERVER_ERROR = 2;
    public static final int CODE_REQUEST_TIMEOUT = -1007;
    public static final int CODE_CONNECTION_FAILED = -1004;

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ApiException() {
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the message stored here, not the one held by IOException. After the no-argument
     * constructor this message is null and the code is 0.
     */
    public String getMessage() {
        return message;
    }
}
