/*
 * Gson model of a drug's English and Spanish names, copied into DrugTotal.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.google.gson.annotations.SerializedName

data class DrugName(
    @SerializedName("drugNameEn")
    val drugNameEn: String,
    @SerializedName("drugNameEs")
    val drugNameEs: String
)
