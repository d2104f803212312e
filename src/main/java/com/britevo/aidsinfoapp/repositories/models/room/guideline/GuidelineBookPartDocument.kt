/*
 * Holds one guideline book part's string ids, name, URL and documents string.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

data class GuidelineBookPartDocument(
    var id: String,
    var generatedId: String,
    var name: String,
    var url: String,
    var documents: String
)
