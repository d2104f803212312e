/*
 * Holds one guideline book part as received over the network and flattens it into a
 * GuidelineBookPart row. Missing strings become empty text, and only the first image's name, alt
 * text and URL are kept; related content and documents are not carried into the row.
 */
package com.britevo.aidsinfoapp.repositories.models.network.guideline

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart

data class GuidelineBookPartNetworkModel(
    val title: String?,
    val type: String?,
    val id: String,
    val lastUpdatedDate: String?,
    val revisionNote: String?,
    val parentId: String?,
    val relatedContent: List<GuidelineRelatedContentNetworkModel>?,
    val menuTitle: String?,
    val lastReviewed: String?,
    val lastUpdated: String?,
    val guidelineId: Int?,
    val images: List<GuidelineImageNetworkModel>?,
    val documents: List<GuidelineDocumentNetworkModel>?,
    val sectionBrief: String?,
    val sectionFull: String?,
    val bookPartsSize: Int?,
    val uniqId: String?,
    val weight: Int
){
    fun toGuidelineBookPart(guidelineId: Int): GuidelineBookPart {

        val imageTitle:String
        val imageAlt: String
        val imageUrl:String

        // Only images[0] is read; a null or empty list gives three empty strings.
        if(images !=null && images.isNotEmpty()){
            imageTitle = images[0].name ?: ""
            imageAlt = images[0].alt ?: ""
            imageUrl = images[0].url ?: ""
        } else {
            imageTitle = ""
            imageAlt = ""
            imageUrl = ""
        }

        // A null bookPartsSize becomes 0 and a null uniqId falls back to id, so every row gets a
        // uniqId; with uniqId null and id "12" it is "12".
        return GuidelineBookPart(
            this.title ?: "", this.type ?: "", this.id,
            lastUpdatedDate ?: "", revisionNote ?: "", parentId ?: "", menuTitle ?: "", lastReviewed ?: "", lastUpdated ?: "", guidelineId,
            imageTitle, imageAlt, imageUrl, sectionBrief ?: "", sectionFull ?: "", bookPartsSize ?: 0, uniqId = uniqId?: id, weight = weight
        )
    }
}
