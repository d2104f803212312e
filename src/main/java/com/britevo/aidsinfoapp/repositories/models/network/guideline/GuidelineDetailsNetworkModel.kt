/*
 * Holds the guideline detail payload that Gson fills from JSON and flattens it into a
 * GuidelineItemDetails. Every missing text field becomes an empty string and a missing
 * bookPartsSize becomes 0. Of the images list, only the first entry's name, alt and url are
 * carried over. relatedContent is parsed here but is not passed into this conversion.
 */
package com.britevo.aidsinfoapp.repositories.models.network.guideline

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemDetails
import com.google.gson.annotations.SerializedName

data class GuidelineDetailsNetworkModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("guidelineLastUpdatedDate")
    val guidelineLastUpdatedDate: String?,
    @SerializedName("guidelineRevisionNote")
    val guidelineRevisionNote: String?,
    @SerializedName("images")
    val images: List<GuidelineImageNetworkModel>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("lastUpdatedDate")
    val lastUpdatedDate: String?,
    @SerializedName("relatedContent")
    val relatedContent: List<GuidelineRelatedContentNetworkModel>?,
    @SerializedName("bookPartsSize")
    val bookPartsSize: Int?,
) {
    fun toGuidelineItemDetails(): GuidelineItemDetails {
        // Arguments are positional, so their order must match the GuidelineItemDetails
        // constructor. id.toInt() turns "12" into 12 and throws NumberFormatException for a
        // non-numeric id.
        return GuidelineItemDetails(
            title ?: "",
            type ?: "",
            id.toInt(),
            guidelineLastUpdatedDate ?: "",
            guidelineRevisionNote ?: "",
            images?.firstOrNull()?.name ?: "",
            images?.firstOrNull()?.alt ?: "",
            images?.firstOrNull()?.url ?: "",
            description ?: "",
            subtitle ?: "",
            lastUpdatedDate ?: "",
            bookPartsSize ?: 0
        )
    }
}
