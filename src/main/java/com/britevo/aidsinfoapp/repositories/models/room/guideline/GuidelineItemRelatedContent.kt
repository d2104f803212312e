/*
 * Plain value with four mutable fields; equality compares all four.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

data class GuidelineItemRelatedContent(
    var id: Int,
    var generatedId: String,
    var uri: String,
    var title: String
)
