package com.mivivik.library.Custom.exceptions;

/**
 * An error the app recovered from, wrapped so the crash reporter records it as handled.
 */
public class HandledException extends RuntimeException {

    public HandledException(Throwable cause) {
        super(cause);
    }

    public HandledException(String message, Throwable cause) {
        super(message, cause);
    }
}
