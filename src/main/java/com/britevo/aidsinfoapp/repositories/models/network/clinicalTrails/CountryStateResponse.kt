package com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails

import com.google.gson.annotations.SerializedName

/**
 * One country or US state of the clinical-trials lists; the workers store code and name as Country
 * or USAState rows.
 */
data class CountryStateResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String
)
