/*
 * Holds one book-part search hit with its title, guideline id and section text.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

data class GuidelineBookPartSearchResult(
    var title: String,
    var id: String,
    var guidelineId: Int,
    var sectionFullText: String,
){
    /**
     * Only id decides equality, so hits with the same id collapse in sets.
     */
    override fun equals(other: Any?): Boolean {
        return other is GuidelineBookPartSearchResult && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
