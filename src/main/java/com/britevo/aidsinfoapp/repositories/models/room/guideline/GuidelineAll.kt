/*
 * Bundles a guideline item, its details and its related content into one value identified by the
 * details' title.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

data class GuidelineAll(
    val guidelineItem : GuidelineItem,
    val guideline : GuidelineItemDetails,
    val relatedContent : List<GuidelineItemRelatedContent>
) {
    // equality is based on the guideline title only
    override fun equals(other: Any?): Boolean {
        return (other is GuidelineAll && other.guideline.title == guideline.title)
    }

    /**
     * Hashes the same title that equals compares, so sets and maps treat same-titled bundles as
     * one.
     */
    override fun hashCode(): Int {
        return guideline.title.hashCode()
    }
}
