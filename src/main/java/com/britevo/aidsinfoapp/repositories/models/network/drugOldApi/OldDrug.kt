/*
 * Gson wrapper reading the AllDrugsApp_DrugList array into AllDrugsApp entries.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drugOldApi

import com.google.gson.annotations.SerializedName

data class OldDrug(
    @SerializedName("AllDrugsApp_DrugList")
    val allDrugsApp_DrugList: List<AllDrugsApp>
)
