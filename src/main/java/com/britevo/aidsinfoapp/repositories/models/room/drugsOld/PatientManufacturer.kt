package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * There's a list of zero or more manufacturers for a patient
 */
@Entity(
    tableName = "manufacturer", foreignKeys = [ForeignKey(
        entity = Patient::class, parentColumns = ["Id"], childColumns = ["PatRelId"]
    )]
)
/**
 * Zero rows is valid, and a Patient may have many. patRelId must match an existing Patient id, so
 * insert patients first and delete manufacturers before their patient.
 */
data class PatientManufacturer(
    @PrimaryKey() val id: Int = 0, val patRelId: Int, val name: String,
    val address: String
)
