package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * There's a list of other names for this drug.
 */
@Entity(
    tableName = "othernames",
    foreignKeys = [ForeignKey(
        entity = Summary::class, parentColumns = ["DrgSumId"], childColumns = ["DrgSumRel"]
    )]
)
/**
 * One row per alternate name, linked to its Summary by drgSumRel. The id defaults to 0, so each
 * insert needs its own id.
 */
data class OtherNames(@PrimaryKey() val id: Int = 0, val drgSumRel: Int, val name: String)
