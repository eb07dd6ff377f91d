/*
 * Receives Firebase Cloud Messaging callbacks. A new token goes to Pushwoosh, then User.FCM_TOKEN,
 * then PushHelper, in that order. Incoming messages are split by
 * PushwooshFcmHelper.isPushwooshMessage. Pushwoosh ones are reported and handed to that helper.
 * All others are reported, shown through sendNotification when they have both a title and a body,
 * and marked seen by id. sendNotification builds a tap intent into MainActivity, creates the
 * channel on Oreo and later, and adds a picture from getBitmapFromUrl when one loads.
 */
package pl.fendedex.mhurt

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.ImageUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.pushNotification.PushHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.inverce.mod.core.Log
import com.pushwoosh.firebase.PushwooshFcmHelper

import java.util.Date

import pl.fendedex.mhurt.analitics.ReportActionPushImpls
import pl.fendedex.mhurt.presentation.activity.main.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * PushHelper.onFCMTokenChanged runs after User.FCM_TOKEN already holds the new value.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.d("FCM", "Refreshed token: " + token)

        PushwooshFcmHelper.onTokenRefresh(token)

        User.FCM_TOKEN.setValue(token)

        PushHelper.onFCMTokenChanged(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.e("FCM", "on push received")
        Log.e("FCM", "on push received: ${remoteMessage.data.entries.joinToString { "${it.key}:${it.value}" }}")
        if (PushwooshFcmHelper.isPushwooshMessage(remoteMessage)) {
            // The title falls back from the data title to the notification title, then to an empty
            // string, so reporting never gets null.
            val notificationTitle = remoteMessage.data["title"]
                    ?: remoteMessage.notification?.title ?: ""
            // The title is stored under the value of data key l in getChinaPushMap only when that
            // key is present.
            val pushCode = remoteMessage.data["l"]
            pushCode?.let {
                ReportActionPushImpls.getChinaPushMap()[pushCode] = notificationTitle
            }
            Tools.getReporter().reportPushImpression("", notificationTitle)
            PushwooshFcmHelper.onMessageReceived(this@MyFirebaseMessagingService, remoteMessage)
        } else {
            // Not a Pushwoosh message: report it and show the notification here

            Tools.getReporter().reportPushImpression(remoteMessage.data["id"] ?: "",remoteMessage.notification?.body ?: "")

           // If the title or body is missing, nothing is shown, but the message was already
           // reported above and is still marked seen below.
           if(remoteMessage.notification?.body != null && remoteMessage.notification?.title != null){
                sendNotification(remoteMessage.notification?.title.toString(),
                        remoteMessage.notification!!.body!!,remoteMessage.data["id"],remoteMessage.data["deep_link"],remoteMessage.notification?.imageUrl)
            }
            if (remoteMessage.data["id"]!=null)PushHelper.onPushSeen(remoteMessage.data["id"]!!)

        }


        for (key in remoteMessage.data.keys) {
            Log.e("FCM","KEY: $key VALUE: "+remoteMessage.data[key].toString())
        }


        remoteMessage.notification?.run {
            this.imageUrl?.run {
                Log.e("FCM","KEY:NOTIFICATION.IMAGEURL"+"  VALUE: $this")
            }
        }
    }

    /**
     * Any exception is caught and logged, so a failure drops this notification without crashing
     * the service.
     */
    private fun sendNotification(title: String, messageBody: String, messageId: String?,deep:String?,imageUrl: Uri?) {
        try {

            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("notification_text", messageBody)

            messageId?.let { intent.putExtra("push_foreground_key", it) }
            deep?.let { intent.putExtra("deep_link", it) }

            // The millisecond time is folded into Int range, e.g. 5000000000 % 2147483647 =
            // 705032706, so each notification gets its own request code and PendingIntent and the
            // next one does not replace its extras.
            val pendingIntent = PendingIntent.getActivity(this, (Date().time % Int.MAX_VALUE).toInt() /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.app_logo)
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId,
                        title,
                        NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            // The picture is fetched before posting; with no URL or no bitmap the notification
            // stays plain text. bigLargeIcon(null) hides the large icon while the notification is
            // expanded.
            imageUrl?.run {
                getBitmapFromUrl(this.toString())?.run {
                    notificationBuilder
                            .setStyle(NotificationCompat.BigPictureStyle()
                            .bigPicture(this).bigLargeIcon(null))
                            .setLargeIcon(this)
                }
            }
            // The id is seconds folded into Int range, e.g. 5000000000 ms gives 5000000. Pushes
            // posted within the same second share an id, so the later one replaces the earlier.
            val notificationId = (Date().time / 1000L % Int.MAX_VALUE).toInt()

            notificationManager.notify(notificationId, notificationBuilder.build())

        } catch (e : Exception) {
            Log.e("FCM", "notification $e")
        }
    }
    /**
     * Returns null both when ImageUtils gives no bitmap and when it throws, so callers need only a
     * null check.
     */
    private fun getBitmapFromUrl(imageUrl: String): Bitmap? {
        try {
            val bitmap = ImageUtils().getImageBitmap(imageUrl)
            return bitmap?.let {
                it
            }
        } catch (e: Exception) {
            Log.e("push", "Error in getting notification image: " + e)
            return null
        }
    }
}
