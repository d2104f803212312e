/*
 * Gson-parsed drug audio entry; name and url may each be null.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drugDetail

import com.google.gson.annotations.SerializedName

data class DrugAudio(
    @SerializedName("name")
    val name: String?,

    @SerializedName("url")
    val url: String?
)
