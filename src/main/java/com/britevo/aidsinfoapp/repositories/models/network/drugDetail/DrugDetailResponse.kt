package com.britevo.aidsinfoapp.repositories.models.network.drugDetail

import com.google.gson.annotations.SerializedName

/**
 * This data class converts .json response to kotlin object
 */
data class DrugDetailResponse(

    @SerializedName("drugContentEn")
    val drugContentEn: DrugContent,

    @SerializedName("drugContentEs")
    val drugContentEs: DrugContent,

    @SerializedName("lastUpdatedDate")
    val lastUpdatedDate: String
)
