/*
 * Holds one shared string key; Java callers reach it through the class name set here.
 */
@file:JvmName("BookPartDownloadActionConstKt")

package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

const val FROM_FRAGMENT_KEY = "FromFragmentKey"
