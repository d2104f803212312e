/*
 * Flat record of one link: its URL forms plus the ids placing it under a drug, one of three
 * guideline book-part levels, or a glossary entry.
 */
package com.britevo.aidsinfoapp.repositories.models.room.links

data class Link (
    val id: String,
    val type: String,
    val source: String,
    val link: String,
    val baseLink: String,
    val drugId: Int,
    val drugType: String,
    val guidelineId: String,
    val guidelineType: String,
    val guidelineBookPartId: Int,
    val guidelineSubBookPartId: Int,
    val guidelineThirdBookPartId: Int,
    val glossaryId: Int,
)
