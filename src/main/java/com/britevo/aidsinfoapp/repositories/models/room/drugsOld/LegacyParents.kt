package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Parent rows of the legacy drug schema that the old entities' foreign keys name; each holds only
 * the key column those keys point at.
 */
@Entity(tableName = "summary")
data class Summary(@PrimaryKey val DrgSumId: Int)

@Entity(tableName = "treatment")
data class Treatment(@PrimaryKey val DrgRelId: Int)

@Entity(tableName = "drug_rel")
data class DrugRel(@PrimaryKey val id: Int)

@Entity(tableName = "professional_rel")
data class ProfessionalRel(@PrimaryKey val id: Int)

@Entity(tableName = "patients_faq")
data class PatientsFaq(@PrimaryKey val id: Int)
