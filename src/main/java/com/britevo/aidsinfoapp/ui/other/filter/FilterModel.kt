/*
 * One filter entry with an id, two name fields, an optional dictionary type and a mutable
 * selection flag.
 */
package com.britevo.aidsinfoapp.ui.other.filter

data class FilterModel(
    val id: String,
    var nameEn: String,
    val nameEs: String,
    val dictionaryType: String?,
    var selected: Boolean,
) : FilterItems {
    companion object {
        const val ID_SELECT_ALL = "ID_SELECT_ALL"
    }
}
