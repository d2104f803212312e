package com.britevo.aidsinfoapp.repositories.models.network.drugDetail

import com.google.gson.annotations.SerializedName

/**
 * Class to hold the documents from the response
 */
data class DrugDocument(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?,
)
