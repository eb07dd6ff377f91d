// A stand-in for the unserved Pushwoosh FCM helper: tells its messages by the "pw_msg" data key and
// shows nothing, as there is no push service.
package com.pushwoosh.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;

public class PushwooshFcmHelper {
    public static void onTokenRefresh(String token) {
    }

    public static boolean isPushwooshMessage(@NonNull RemoteMessage message) {
        return message.getData().containsKey("pw_msg");
    }

    public static boolean onMessageReceived(@NonNull Context context, @NonNull RemoteMessage message) {
        return isPushwooshMessage(message);
    }
}
