package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.google.gson.annotations.SerializedName

/**
 * Gson maps a drug type's id and its English and Spanish labels from JSON, and keeps the id as a
 * String.
 */
data class Type(
    @SerializedName("drugTypeId")
    val drugTypeId: String,
    @SerializedName("drugTypeLabelEn")
    val drugTypeLabelEn: String,
    @SerializedName("drugTypeLabelEs")
    val drugTypeLabelEs: String
)
