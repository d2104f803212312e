/*
 * Holds the string keys for guideline screen arguments, one per constant.
 */
package com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll

enum class GuidelinesConst(val key: String) {
    ID_KEY("id"), NAME_KEY("name"), TITLE_KEY("title"), BACK_KEY("back"),
    HTML_STRING_KEY("html")
}
