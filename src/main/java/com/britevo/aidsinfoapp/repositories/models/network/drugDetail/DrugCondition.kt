/*
 * Gson-parsed drug condition: an id and label; either may arrive null from JSON.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drugDetail

import com.google.gson.annotations.SerializedName

data class DrugCondition(
    @SerializedName("drugConditionId")
    val drugConditionId: String?,

    @SerializedName("drugConditionLabel")
    val drugConditionLabel: String?
)
