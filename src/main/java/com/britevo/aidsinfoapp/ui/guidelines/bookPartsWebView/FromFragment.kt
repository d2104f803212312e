/*
 * Names screens as constants, each carrying a string identical to its own constant name.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

enum class FromFragment(val value: String) {
    GuidelinesFragment("GuidelinesFragment"),
    BookPartFragment("BookPartFragment"),
    BookPartWebViewFragment("BookPartWebViewFragment"),
    BookmarksFragment("BookmarksFragment"),
    DrugsDetailWebViewFragment("DrugsDetailWebViewFragment"),
    DrugDetailFragment("DrugDetailFragment")
}
