package com.britevo.aidsinfoapp.repositories.models.room.drug

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Drug row of the legacy schema (before version 9), kept as the parent that DrugNote's foreign key
 * names; the 8-to-9 migration moves its data to OLD_DRUG.
 */
@Entity(tableName = "table_drugs")
data class DrugEntity(@PrimaryKey val id: Int)
