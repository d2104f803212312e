package com.britevo.aidsinfoapp.repositories.models.room.drug

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 *  Notes Object with all info
 *  *This class is used to make search in room
 *  @param id = drugId + noteId , because this field must be unique
 *  @param drugId = drugId, used for making searchs in room
 *  @param noteId = Note Id
 *  @param noteData = contains text
 *  @param updatedDate = date of note update
 */
@Entity(tableName = "table_drug_notes",
    foreignKeys = [ForeignKey(
        entity = DrugEntity::class,
        onDelete = ForeignKey.CASCADE,
        parentColumns = ["id"],
        childColumns = ["drugId"])
    ],
    indices = [Index(value = ["drugId"])]
)
/**
 * Each note row belongs to one DrugEntity through drugId; deleting that drug also deletes its
 * notes by cascade, and drugId is indexed so those lookups and cascades avoid a full table scan.
 */
data class DrugNote(
    @PrimaryKey
    val id: Int,
    val drugId: Int,
    val noteId: Int,
    val noteData: String,
    val updatedDate: Int
)
