/*
 * Defines the Room entity for table "professional": each row holds a message in one language
 * (langId) and belongs to a DrugRel row through drugRelId. Deleting that DrugRel row also deletes
 * its rows here, because the foreign key cascades, and the index on drugRelId serves that check
 * and lookups by parent.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [ForeignKey(
        entity = DrugRel::class,
        parentColumns = ["id"],
        childColumns = ["drugRelId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["drugRelId"])], tableName = "professional"
)
data class Professional(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo
    val drugRelId: Int,
    @ColumnInfo
    val langId: Int,
    @ColumnInfo
    val message: String,
    @ColumnInfo
    val lastUpdated: Int,
    @ColumnInfo
    val lastReviewed: Int,
    @ColumnInfo
    val lastUpdatedTxt: Int,
    @ColumnInfo
    val lastReviewedTxt: Int,
    @ColumnInfo
    val proRelId: Int,
)
