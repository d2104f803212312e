/*
 * Pairs an integer item type with a GuidelineBookPart that may be null.
 */
package com.britevo.aidsinfoapp.repositories.models.guidelines

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart

data class BookPartRecyclerItem(
    val itemType: Int, val bookPart: GuidelineBookPart?
)
