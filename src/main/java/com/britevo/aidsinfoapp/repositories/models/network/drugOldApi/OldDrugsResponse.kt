package com.britevo.aidsinfoapp.repositories.models.network.drugOldApi

import com.google.gson.annotations.SerializedName

/**
 * This data class converts JSON response to kotlin objects
 */
data class OldDrugsResponse(
    @SerializedName("ArrayOfallDrugsApp_DrugList")
    val temp: List<OldDrug>
)
