/*
 * Drug dictionary entry with English and Spanish names, an optional type and a mutable selection
 * flag.
 */
package com.britevo.aidsinfoapp.repositories.models.room.dictionary

import com.britevo.aidsinfoapp.ui.other.filter.FilterModel

data class DrugsDictionary(
    val id: String,
    var nameEn: String,
    val nameEs: String,
    val dictionaryType: String?,
    var selected: Boolean
) {
    /**
     * Copies all five fields, including the current selection, into a new FilterModel.
     */
    fun toFilterModel(): FilterModel {

        return FilterModel(
            id = this.id,
            nameEn = this.nameEn,
            nameEs = this.nameEs,
            dictionaryType = this.dictionaryType,
            selected = this.selected,
        )
    }

}
