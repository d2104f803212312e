/*
 * Room entity for the "patient" table, where each row points through its foreign key to a
 * Treatment row by DrgRelId.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * This is info about a medicine targeted towards home use.
 */
@Entity(
    tableName = "patient", foreignKeys = [ForeignKey(
        entity = Treatment::class,
        parentColumns = ["DrgRelId"],
        childColumns = ["DrgRelId"]
    )]
)
/**
 * Room rejects an insert whose drgRelId matches no existing Treatment DrgRelId, so the Treatment
 * row must be written first.
 */
data class Patient(
    @PrimaryKey() val id: Int = 0, val drgRelId: Int, val langId: Int,
    val message: String, val lastUpdated: String, val lastReviewed: String
)
