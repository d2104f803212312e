/*
 * Pairs an id with a title as an immutable value.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

data class GuidelineItemTitle(
    val id: Int,
    val title: String
)
