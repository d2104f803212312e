/*
 * Room table fda_labels storing label names per drug; an id left at 0 is generated by the database
 * on insert.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drug.fda

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fda_labels")
data class FdaLabelsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val parentId: String,
    val drugUniqId: Int,
    val fdaLabelName: String
)
