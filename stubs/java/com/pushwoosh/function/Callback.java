// A stand-in for the unserved Pushwoosh SDK's result callback.
package com.pushwoosh.function;

import androidx.annotation.NonNull;

public interface Callback<T> {
    void process(@NonNull Result<T> result);
}
