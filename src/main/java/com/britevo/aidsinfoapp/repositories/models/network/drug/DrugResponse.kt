/*
 * Top-level Gson model for a drug list plus its lastUpdatedDate string.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.google.gson.annotations.SerializedName

data class DrugResponse(
    @SerializedName("drugs")
    val drugs: List<Drugs>,
    @SerializedName("lastUpdatedDate")
    val lastUpdatedDate: String
)
