/*
 * Holds one guideline's details as a plain value; only the three image fields are var, so they can
 * change after creation.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

data class GuidelineItemDetails(
    val title: String,
    val type: String,
    val id: Int,
    val guidelineLastUpdatedDate: String,
    val guidelineRevisionNote: String,
    var imageName: String,
    var imageAlt: String,
    var imageUrl: String,
    val description: String,
    val subtitle: String,
    val lastUpdatedDate: String,
    val bookPartsSize: Int
)
