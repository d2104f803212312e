package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Legacy parent of ProfessionalManufacturer's foreign key; only its key is declared, as the table
 * is no longer in the schema.
 */
@Entity
data class ProfessionalRel(@PrimaryKey val id: Int)
