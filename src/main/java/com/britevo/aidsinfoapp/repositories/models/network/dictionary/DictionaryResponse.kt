/*
 * Gson-parsed dictionary entry that converts into a DrugsDictionary record.
 */
package com.britevo.aidsinfoapp.repositories.models.network.dictionary

import com.britevo.aidsinfoapp.repositories.models.room.dictionary.DrugsDictionary
import com.google.gson.annotations.SerializedName

data class DictionaryResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: Name,
    @SerializedName("dictionaryType")
    val dictionaryType: String
) {
    fun toDrugsDictionary(): DrugsDictionary {
        // Flattens Name into English and Spanish fields and always passes true as the last
        // argument.
        return DrugsDictionary( id, name.nameEn, name.nameEs, dictionaryType, true )
    }
}
