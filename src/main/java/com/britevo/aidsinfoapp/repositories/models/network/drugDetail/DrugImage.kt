package com.britevo.aidsinfoapp.repositories.models.network.drugDetail

import com.google.gson.annotations.SerializedName

/**
 * Class to hold the image from the response
 */
data class DrugImage(
    @SerializedName("name") val name: String?,
    @SerializedName("alt") val alt: String?,
    @SerializedName("url") val url: String
)
