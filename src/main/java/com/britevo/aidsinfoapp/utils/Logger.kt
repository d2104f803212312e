package com.britevo.aidsinfoapp.utils

import android.util.Log

/**
 * The app's logging helpers. Called with or without a scope object; the scope only adds its class
 * name to the line, so the same tag groups the lines of one screen.
 */
fun Any?.logDebug(message: String, tag: String) = logDebug(this, message, tag)

fun Any?.logError(message: String, tag: String) = logError(this, message, tag)

/**
 * The extension above compiles to the same JVM signature (Object, String, String), so this one
 * needs its own JVM name.
 */
@JvmName("logDebugFrom")
fun logDebug(`object`: Any?, message: String, tag: String) {
    // A null scope object shows as "null: " before the message.
    Log.d(tag, "${`object`?.javaClass?.simpleName}: $message")
}

@JvmName("logErrorFrom")
fun logError(`object`: Any?, message: String, tag: String) {
    Log.e(tag, "${`object`?.javaClass?.simpleName}: $message")
}
