/*
 * Gson model of a drug condition; Drugs.toDrugTotal parses the first entry's drugConditionId to
 * Int.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.google.gson.annotations.SerializedName

data class DrugConditions(
    @SerializedName("drugConditionId")
    val drugConditionId: String,
    @SerializedName("drugConditionLabel")
    val drugConditionLabel: String,
    @SerializedName("drugConditionLabelEsl")
    val drugConditionLabelEsl: String
)
