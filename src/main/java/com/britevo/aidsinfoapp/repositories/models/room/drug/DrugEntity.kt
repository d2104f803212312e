package com.britevo.aidsinfoapp.repositories.models.room.drug

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Legacy parent of DrugNote's foreign key. The table is not in the current schema, so only the
 * key the foreign key names is declared.
 */
@Entity
data class DrugEntity(@PrimaryKey val id: Int)
