/*
 * Defines the Room entity for table "pro_manufacturers": each row stores a name and an address
 * owned by a ProfessionalRel row through proRelId. Deleting that parent cascades to these rows,
 * and proRelId is indexed for the key check.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [ForeignKey(
        entity = ProfessionalRel::class,
        parentColumns = ["id"],
        childColumns = ["proRelId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["proRelId"])], tableName = "pro_manufacturers"
)
data class ProfessionalManufacturer(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo
    val proRelId: Int,
    @ColumnInfo
    val name: String,
    @ColumnInfo
    val address: String,
)
