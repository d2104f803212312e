/*
 * Gson-parsed drug class: an id and label, either of which may arrive null.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drugDetail

import com.google.gson.annotations.SerializedName

data class DrugClass(
    @SerializedName("drugClassId")
    val drugClassId: String?,

    @SerializedName("drugClassLabel")
    val drugClassLabel: String?
)
