// A stand-in for the unserved Pushwoosh SDK: there is no push service, so registering does nothing and
// tags are taken and reported sent.
package com.pushwoosh;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

public class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    @NonNull
    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public void registerForPushNotifications() {
    }

    public void sendTags(@NonNull TagsBundle tags, @Nullable Callback<Void> callback) {
        if (callback != null) callback.process(new Result<>(null));
    }
}
