package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Legacy parent of Patient's foreign key; only the key it names is declared, as the table is no
 * longer in the schema.
 */
@Entity
data class Treatment(@PrimaryKey @ColumnInfo(name = "DrgRelId") val drgRelId: Int)
