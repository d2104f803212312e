/*
 * Maps one row of the Room table drug_summary, holding a drug's descriptive text fields together
 * with language and type ids.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "drug_summary")
data class DrugSummary(
        @PrimaryKey
        val id: Int?,
        val drugRelId: Int?,
        val langId: Int?,
        val typeId: Int?,
        val typeName: String?,
        val genericName: String?,
        val pronunciation: String?,
        val genericAudioFileUrl: String?,
        val brandName: String?,
        val chemWeight: String?,
        val drugClass: String?,
        val approvedUse: String?,
        val registryNum: String?,
        val formula: String?,
        val chemName: String?,
        val chemClass: String?,
        val chemPhase: String?,
        val source: String?
)
