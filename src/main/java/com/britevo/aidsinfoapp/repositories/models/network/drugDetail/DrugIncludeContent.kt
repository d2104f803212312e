package com.britevo.aidsinfoapp.repositories.models.network.drugDetail

import com.google.gson.annotations.SerializedName

/**
 * Class to hold the drug include content from the response
 */
data class DrugIncludeContent(
    @SerializedName("topicName") val topicName: String = "",
    @SerializedName("topicContent") val topicContent: String = "",
)
