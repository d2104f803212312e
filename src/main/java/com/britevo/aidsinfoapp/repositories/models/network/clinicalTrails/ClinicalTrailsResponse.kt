/*
 * Maps one clinical trial JSON object onto Kotlin properties through Gson, each SerializedName key
 * matching its property name, and implements SearchResults so trials can be handled alongside
 * other search result types.
 */
package com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails

import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchResults
import com.google.gson.annotations.SerializedName

/**
 * Date-like fields such as lastChanged stay raw strings; this class does no parsing.
 */
data class ClinicalTrailsResponse(
    @SerializedName("order")
    val order: Int,
    @SerializedName("nctId")
    val nctId: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("conditionSummary")
    val conditionSummary: String,
    @SerializedName("interventionSummary")
    val interventionSummary: String,
    @SerializedName("lastChanged")
    val lastChanged: String,
    @SerializedName("lastUpdateSubmitted")
    val lastUpdateSubmitted: String,
    @SerializedName("lastUpdatePosted")
    val lastUpdatePosted: String
) : SearchResults
