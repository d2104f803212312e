/*
 * Maps one row of the Room table drug, with every column nullable.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Besides the drug's names, sync dates and favorite flag, it carries a drugClassId field, the same
 * name used in DrugClass.
 */
@Entity(tableName = "drug")
class DrugOld (
        @PrimaryKey(autoGenerate = true) val id: Int? = 0,
        val drugId: Int?,
        val drugName: String?,
        val lastDateSynced: Int?,
        val updatedDate: Int?,
        val favorite: Int?,
        val drugClassId: Int?,
        val nameSp: String?,
        val clinicalTrialQuery: String?
)
