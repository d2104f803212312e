/*
 * Pairs one GuidelineBookPart with every GuidelineBookPartDocument whose guideline_book_part_id
 * equals that part's id, as Room loads them.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

import androidx.room.Embedded
import androidx.room.Relation

data class GuidelineBookPartAll(
    @Embedded
    val guidelineBookPart: GuidelineBookPart,
    @Relation(parentColumn = "id", entityColumn = "guideline_book_part_id")
    val documents: MutableList<GuidelineBookPartDocument>
)
