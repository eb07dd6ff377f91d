// A stand-in for the unserved Pushwoosh SDK's call result: success, or the exception that failed it.
package com.pushwoosh.function;

import androidx.annotation.Nullable;

public class Result<T> {
    private final Exception exception;

    public Result(@Nullable Exception exception) {
        this.exception = exception;
    }

    @Nullable
    public Exception getException() {
        return exception;
    }

    public boolean isSuccess() {
        return exception == null;
    }
}
