/*
 * Parses one related-content link with a uri and a title, and turns it into a
 * GuidelineItemRelatedContent row tied to its guideline.
 */
package com.britevo.aidsinfoapp.repositories.models.network.guideline

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemRelatedContent
import com.google.gson.annotations.SerializedName

class GuidelineRelatedContentNetworkModel(
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("title")
    val title: String?,
) {
    /**
     * The order argument makes generatedId unique per guideline, so guideline 5 at order 0 gives
     * "5/0". A null uri or title is stored as an empty string.
     */
    fun toGuidelineItemRelatedContent(guidelineId: Int, order: Int): GuidelineItemRelatedContent {
        return GuidelineItemRelatedContent(
            id = guidelineId,
            generatedId = "$guidelineId/$order",
            uri = uri ?: "",
            title = title ?: ""
        )
    }
}
