/*
 * Checked exception used by the REST callbacks, with nested subclasses for HTTP status errors and
 * cancellation.
 */
package com.mivivik.library.Rest.model;

public class ConnectionManagerException extends Exception {

    public boolean isCanceled() {
        // True only when the message starts with "Canceled"; for example, an
        // IOException("Canceled") wrapped by the Throwable constructor gives "Canceled: ".
        return getMessage() != null && getMessage().startsWith("Canceled");
    }

    public static class CancelledException extends ConnectionManagerException {

        public CancelledException(String message, Throwable throwable) {
            super(message, throwable);
        }
    }

    public static class StatusCodeErrorException extends ConnectionManagerException {
        private final int code;

        public int getCode() {
            return code;
        }

        public StatusCodeErrorException(int code) {
            super("Status code: " + code);
            this.code = code;
        }
    }

    public ConnectionManagerException() {
        super();
    }

    public ConnectionManagerException(String detailMessage) {
        super(detailMessage);
    }

    public ConnectionManagerException(String detailMessage, Throwable throwable) {
        super(detailMessage + (throwable != null ? ": " + throwable.getMessage() : ""), throwable);
    }

    public ConnectionManagerException(Throwable throwable) {
        // The message is the cause's message plus ": ", so a cause with a null message gives
        // "null: ", and a null cause gives an empty message.
        super((throwable != null ? throwable.getMessage() + ": " : ""), throwable);
    }


}
