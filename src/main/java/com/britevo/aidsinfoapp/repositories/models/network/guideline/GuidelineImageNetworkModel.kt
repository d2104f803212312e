/*
 * Gson shape of one guideline image; any of name, alt or url may be absent.
 */
package com.britevo.aidsinfoapp.repositories.models.network.guideline

import com.google.gson.annotations.SerializedName

data class GuidelineImageNetworkModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("alt")
    val alt: String?,
    @SerializedName("url")
    val url: String?,
)
