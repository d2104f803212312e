/*
 * Maps one row of ndcContent, a title with ndcRelId; an id left at 0 is generated by Room on
 * insert.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ndcContent")
data class NdcContent(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val ndcRelId: Int,
        val title: String
)
