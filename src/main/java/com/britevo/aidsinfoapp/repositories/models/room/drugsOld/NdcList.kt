package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * One of the fields in the NDC has an array of useful ndc ids.  Add them here
 */
@Entity(
    tableName = "ndc",
    foreignKeys = [ForeignKey(
        entity = Summary::class, parentColumns = ["DrgSumId"], childColumns = ["ProRelId"]
    )]
)
/**
 * Each row belongs to one Summary through proRelId, so that Summary must exist first. Its id is
 * the parent key for NdcHtmlContent rows, and it defaults to 0 without auto-generation, so ids
 * must be set explicitly.
 */
data class NdcList(
    @PrimaryKey() val id: Int = 0, val proRelId: Int, val ndcId: Int,
    val disclaimer: String, val menu: String, val title: String, val code: String,
    val updated: Int
)
