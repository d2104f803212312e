/*
 * Room table fda_content keyed by topicName and labelName together, so each topic and label pair
 * has one row.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drug.fda

import androidx.room.Entity

@Entity(tableName = "fda_content",primaryKeys = ["topicName", "labelName"])
data class FdaContentEntity(
    val parentId: String,
    val drugUniqId: Int,
    val topicContent: String,
    val topicName: String,
    val labelName: String
)
