/*
 * Holds one drug topic's name and text, keyed by parent and drug ids.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drug

data class DrugDetailsContent(
    val topicName: String,
    val parentId: String,
    val drugId: Int,
    val lang: String?,
    val topicContent: String
)
