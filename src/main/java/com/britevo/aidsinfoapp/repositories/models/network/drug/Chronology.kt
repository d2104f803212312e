/*
 * Gson model pairing an id with a calendarType string from JSON.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.google.gson.annotations.SerializedName

data class Chronology(
    @SerializedName("calendarType")
    val calendarType: String,
    @SerializedName("id")
    val id: String
)
