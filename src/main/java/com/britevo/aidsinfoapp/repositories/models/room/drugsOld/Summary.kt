package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Legacy parent of the NdcList and OtherNames foreign keys; only the key they name is declared,
 * as the table is no longer in the schema.
 */
@Entity
data class Summary(@PrimaryKey @ColumnInfo(name = "DrgSumId") val drgSumId: Int)
