/*
 * Turns HTML markup into styled Spanned text, using legacy mode parsing.
 */
package com.britevo.aidsinfoapp.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.asHtml(): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
