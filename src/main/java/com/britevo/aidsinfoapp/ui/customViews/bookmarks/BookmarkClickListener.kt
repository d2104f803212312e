/*
 * Callbacks for a bookmark row: one call when the bookmark is chosen and one when delete is
 * pressed, and neither call passes the item.
 */
package com.britevo.aidsinfoapp.ui.customViews.bookmarks

interface BookmarkClickListener {
    fun onBookmarkSelected()
    fun onDeleteClicked()
}
