/*
 * Gson model for an entry's English and Spanish names, read by DictionaryResponse.
 */
package com.britevo.aidsinfoapp.repositories.models.network.dictionary

import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("nameEn")
    val nameEn: String,
    @SerializedName("nameEs")
    val nameEs: String
)
