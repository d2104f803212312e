/*
 * Names the two actions on a book part: download, or send by email.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

enum class BookPartDownloadActionConst {
    ACTION_DOWNLOAD,
    ACTION_SEND_BY_EMAIL
}
