package com.britevo.aidsinfoapp.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.view.View
import android.view.Window
import com.britevo.aidsinfoapp.utils.logError

/**
 * Opens the url in the browser; a device without one only logs the failure.
 */
fun Context.openUrl(url: String) {
    try {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start the
        // browser without startActivity throwing.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        logError("openUrl Exception: $e", "openUrl extensions")
    }
}

/**
 * Needs its own JVM name because the extension above has the same JVM signature.
 */
@JvmName("openUrlIn")
fun openUrl(context: Context, url: String) = context.openUrl(url)

/**
 * use closes the stream. A missing asset throws to the caller.
 */
fun AssetManager.readAssetsFile(path: String): String =
    open(path).bufferedReader().use { it.readText() }

@JvmName("readAssetsFileIn")
fun readAssetsFile(assets: AssetManager, path: String): String = assets.readAssetsFile(path)

/**
 * Dialog windows otherwise cover the status and navigation bars.
 */
@Suppress("DEPRECATION")
fun Window.showSystemBar() {
    // Setting only the visible flag clears any hide or fullscreen flags set before.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}
