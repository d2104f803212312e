/*
 * Gson model for one drug list entry; each property reads the JSON key of the same name.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drugOldApi

import com.google.gson.annotations.SerializedName

/**
 * Names and other-name lists come paired with an Sp counterpart; class and type are integer IDs.
 */
data class AllDrugsApp(
    @SerializedName("drugID")
    val drugID: Int,
    @SerializedName("drugName")
    val drugName: String,
    @SerializedName("drugNameSp")
    val drugNameSp: String,
    @SerializedName("drugBrandName")
    val drugBrandName: String,
    @SerializedName("drugUpdated")
    val drugUpdated: String,
    @SerializedName("drugClassID")
    val drugClassID: Int,
    @SerializedName("drugTypeID")
    val drugTypeID: Int,
    @SerializedName("drugOtherNames")
    val drugOtherNames: List<String>,
    @SerializedName("drugOtherNamesSp")
    val drugOtherNamesSp: List<String>
)
