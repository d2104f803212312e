package com.britevo.aidsinfoapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.ui.other.alerts.IntentExtra

private const val TAG = "Notifications"
private const val ALERTS_CHANNEL = "alerts"

/** The preview playing now, stopped when another tone is picked. */
private var previewRingtone: Ringtone? = null

/**
 * Posts the alert notification. A channel's sound is fixed once created, so each alert tone gets
 * its own channel; the alert id from the broadcast keeps one notification per alert.
 */
fun showNotification(
    context: Context,
    title: String,
    content: String,
    intent: Intent,
    bitmap: Bitmap?,
    notifyUri: String,
    activity: PendingIntent
) {
    logDebug(null, "showNotification: $content", TAG)
    // An empty notifyUri falls back to the system default notification sound.
    val sound = if (notifyUri.isEmpty()) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) else Uri.parse(notifyUri)
    // The tone's uri is hashed into the id, so every distinct tone maps to its own channel.
    val channelId = "$ALERTS_CHANNEL${notifyUri.hashCode()}"
    // Channels exist only from API 26. Below that, the builder's setSound below supplies the tone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Creating a channel whose id already exists updates its name (here the alert title) but
        // keeps the sound it was first given.
        val channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH)
        channel.setSound(sound, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
    val notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_alert)
        .setLargeIcon(bitmap)
        .setContentTitle(title)
        .setContentText(content)
        .setSound(sound)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(activity)
        .setAutoCancel(true)
        .build()
    try {
        // The long id is narrowed to Int. An intent without the extra gets 0, so such alerts
        // replace one another's notification.
        NotificationManagerCompat.from(context).notify(intent.getLongExtra(IntentExtra.ID.key, 0).toInt(), notification)
    } catch (e: SecurityException) {
        // POST_NOTIFICATIONS refused on API 33+: the alert is lost, nothing else to do.
        logError(null, "showNotification: $e", TAG)
    }
}

/**
 * Plays a notification tone once, e.g. the preview of a tone picked for an alert.
 */
fun Context.playNotificationSounds(uri: String) {
    logDebug(this, "playNotificationSounds: $uri", TAG)
    // Stopping the previous preview keeps two picked tones from playing over each other.
    previewRingtone?.stop()
    previewRingtone = RingtoneManager.getRingtone(this, Uri.parse(uri))
    // getRingtone can return null for a uri it cannot play. play() returns Unit, so the log runs
    // only in that null case.
    previewRingtone?.play() ?: logError(this, "no ringtone for $uri", TAG)
}
