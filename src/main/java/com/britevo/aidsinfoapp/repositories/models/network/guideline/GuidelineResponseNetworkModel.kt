/*
 * Parses one guideline summary from a list response and converts it into a GuidelineItem row.
 * Nullable numbers default to 0, text defaults to an empty string, and only the first image is
 * kept.
 */
package com.britevo.aidsinfoapp.repositories.models.network.guideline

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.google.gson.annotations.SerializedName

data class GuidelineResponseNetworkModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("revisionNote")
    val revisionNote: String?,
    @SerializedName("lastUpdatedDate")
    val lastUpdatedDate: String?,
    @SerializedName("bookPartsSize")
    val bookPartsSize: Int?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("image")
    val image: List<GuidelineImageNetworkModel>?,
) {
    /**
     * id and lastUpdatedDate arrive as strings and are parsed, so "123" becomes 123L, and
     * non-numeric text throws NumberFormatException. Every item built here starts with show set to
     * true and mustBeUpdated set to false, whatever the payload contains.
     */
    fun toGuidelineItem(): GuidelineItem {
        return GuidelineItem(
            id = id.toInt(),
            title = title ?: "",
            revisionNote = revisionNote ?: "",
            lastUpdatedDate = lastUpdatedDate?.toLong() ?: 0L,
            bookPartsSize = bookPartsSize ?: 0,
            weight = weight ?: 0,
            imageName = image?.firstOrNull()?.name ?: "",
            imageAlt = image?.firstOrNull()?.alt ?: "",
            imageUrl = image?.firstOrNull()?.url ?: "",
            show = true,
            mustBeUpdated = false
        )
    }
}
