/*
 * Builds two alert dialogs that cannot be cancelled by tapping outside: one says a page is not
 * available, the other asks the user to update the app. The update dialog's positive button first
 * opens the Play Store by its market URI and falls back to the web store page. If that second
 * launch also fails, it only logs the error, and it finishes the activity in every case. In hard
 * mode no cancel button is added, so updating is the only choice; otherwise cancel runs the
 * optional callback before dismissing.
 */
package com.britevo.aidsinfoapp.ui.customViews.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.utils.logError

/** show error if the page is not available**/
fun showEmptyLinkErrorDialog(context: Context) {
    val alertDialog = AlertDialog.Builder(context)
        .setMessage(context.getString(R.string.title_page_not_available))
        .setCancelable(false)
        .setPositiveButton("Ok") { dialog, _ ->
            dialog.dismiss()
        }
        .create()
    alertDialog.show()
}

/**Show update dialog**/
fun showDialogToUpdate(
    activity: AppCompatActivity,
    hardMode: Boolean = false,
    onCancelUnit: (() -> Unit)? = null
) {
    val alertDialog = AlertDialog.Builder(activity)
        .setMessage(activity.getString(R.string.title_app_version_outdated))
        .setCancelable(false)
        .setPositiveButton(R.string.title_update) { _, _ ->
            //Open the application in the Play Store, falling back to the web page, then close the activity
            val appPackageName: String = activity.packageName
            // A device with no handler for the market URI throws ActivityNotFoundException, which
            // starts the web fallback; the finally block finishes the activity whether or not
            // either launch worked.
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                } catch (e: Exception) {
                    logError(null, "exception $e", "showDialogToUpdate")
                }
            } finally {
                activity.finish()
            }
        }

    if (!hardMode) {
        alertDialog.setNegativeButton(R.string.alerts_cancel) { dialog, _ ->
            onCancelUnit?.invoke()
            dialog.dismiss()
        }
    }

    // The builder is created only here, after the optional negative button has been added to it.
    alertDialog.create().show()
}
