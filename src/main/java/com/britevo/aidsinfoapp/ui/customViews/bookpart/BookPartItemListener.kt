/*
 * Callbacks a book part row uses to report openings and expansion changes.
 */
package com.britevo.aidsinfoapp.ui.customViews.bookpart

interface BookPartItemListener {
    fun onOpenWebView(bookPartId: String)
    fun onOpenBookPart(bookPartId: String)
    fun onExpanded(isExpanded: Boolean)
}
