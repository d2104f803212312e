/*
 * Holds a guideline's integer id, generated id, name, URL and documents string.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

data class GuidelineDocument(
    var id: Int,
    var generatedId: String,
    var name: String,
    var url: String,
    var documents: String
)
