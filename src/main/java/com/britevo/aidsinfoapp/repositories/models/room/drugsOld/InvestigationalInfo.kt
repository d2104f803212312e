/*
 * Maps one row of investigational_info: a title and text body plus drugRelativeId, with id
 * generated by Room when inserted as 0.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "investigational_info")
data class InvestigationalInfo(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val drugRelativeId: Int,
        val title: String,
        val textBody: String
)
