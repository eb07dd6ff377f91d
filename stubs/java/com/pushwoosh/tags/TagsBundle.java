// A stand-in for the unserved Pushwoosh SDK's tag set.
package com.pushwoosh.tags;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagsBundle {
    private final Map<String, Object> tags;

    private TagsBundle(Map<String, Object> tags) {
        this.tags = tags;
    }

    public static class Builder {
        private final Map<String, Object> tags = new HashMap<>();

        @NonNull
        public Builder putString(@NonNull String key, String value) {
            tags.put(key, value);
            return this;
        }

        @NonNull
        public Builder putList(@NonNull String key, List<?> value) {
            tags.put(key, value);
            return this;
        }

        @NonNull
        public TagsBundle build() {
            return new TagsBundle(new HashMap<>(tags));
        }
    }
}
