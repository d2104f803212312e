/*
 * Turns a scheduled alert broadcast into a notification. Boot-completed broadcasts and intents
 * without a nonzero ID extra post nothing. For other intents, the drug details are read from the
 * extras and the drug image is fetched with Glide. The notification then opens MainActivity with
 * the drug id and the IS_FROM_ALERT flag. goAsync keeps the broadcast open until the image load
 * succeeds or fails, and either outcome posts the notification and finishes the pending result.
 */
package com.britevo.aidsinfoapp.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.ClinicalTrialConst
import com.britevo.aidsinfoapp.ui.main.MainActivity
import com.britevo.aidsinfoapp.ui.other.alerts.IntentExtra
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.core.component.KoinComponent

class AlertReceiver : BroadcastReceiver(), KoinComponent {

    override fun onReceive(context: Context, intent: Intent) {
        logDebug(this, "onReceive", TAG)
        // A boot-completed broadcast falls through without posting anything.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) {
            // An ID of 0, which is also the default when the extra is absent, is treated as no
            // alert, so nothing is posted.
            if (intent.getLongExtra(IntentExtra.ID.key, 0) != 0L) {
                val drugId = intent.getIntExtra(IntentExtra.DRUG_ID.key, 0)
                // A missing name, URI or image URL becomes an empty string instead of null.
                val drugName = intent.getStringExtra(IntentExtra.DRUG_NAME.key) ?: ""
                val hours = intent.getIntExtra(IntentExtra.HOURS.key, 0)
                val minute = intent.getIntExtra(IntentExtra.MINUTE.key, 0)
                val notifyUri = intent.getStringExtra(IntentExtra.NOTIFY_URI.key) ?: ""
                val imageUrl = intent.getStringExtra(IntentExtra.IMAGE_URL.key) ?: ""

                // The image loads after onReceive returns: the broadcast stays open until the
                // notification is posted, so the process is not dropped before it.
                val pendingResult = goAsync()
                // Posts the notification with the drug image, or without it when the image cannot
                // be loaded (none stored, or offline), so the reminder is never lost.
                val post = fun(resource: Bitmap?) {
                            // Pads both values to two digits: for example, hours 9 and minute 5
                            // give "09:05".
                            val time = String.format("%02d:%02d", hours, minute)
                            val activity: PendingIntent
                            // From API 23 the PendingIntent is also marked FLAG_IMMUTABLE. The
                            // older branch builds the same intent without that flag.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val notificationIntent =
                                    Intent(context, MainActivity::class.java)
                                notificationIntent.putExtra(ClinicalTrialConst.DRUG_ID_KEY.key, drugId)
                                notificationIntent.putExtra(IS_FROM_ALERT, true)

                                // The drug id is the request code, so FLAG_UPDATE_CURRENT replaces
                                // only the extras of the same drug's notification.
                                activity = PendingIntent.getActivity(
                                    context,
                                    drugId,
                                    notificationIntent,
                                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            } else {
                                val notificationIntent =
                                    Intent(context, MainActivity::class.java)
                                notificationIntent.putExtra(ClinicalTrialConst.DRUG_ID_KEY.key, drugId)
                                notificationIntent.putExtra(IS_FROM_ALERT, true)

                                activity = PendingIntent.getActivity(
                                    context,
                                    drugId,
                                    notificationIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            }
                            // Passes the received broadcast intent and notifyUri along with the
                            // built PendingIntent. The resource is null when there is no image.
                            showNotification(
                                context = context,
                                title = "Clinical Info Notification",
                                content = "Drug $drugName in $time",
                                intent = intent,
                                bitmap = resource,
                                notifyUri = notifyUri,
                                activity = activity
                            )
                            // Finishing releases the broadcast held open by goAsync. Both Glide
                            // outcomes route through post, so this runs on success and on failure.
                            pendingResult.finish()
                }
                Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        // Glide delivers the decoded bitmap here on the main thread, and post then
                        // builds and shows the notification.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = post(resource)

                        override fun onLoadFailed(errorDrawable: Drawable?) = post(null)

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })

            }
        }
    }

    companion object {
        private const val TAG = "AlertReceiver"
        /**
         * Extra key that marks an activity start coming from an alert notification. It is read by
         * SplashScreenActivity and set on the intent sent to MainActivity.
         */
        const val IS_FROM_ALERT = "IS_FROM_ALERT"
    }
}
