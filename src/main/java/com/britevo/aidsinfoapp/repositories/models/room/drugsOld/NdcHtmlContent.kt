package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Entity to hold the html content for a particular NDC
 */
@Entity(
    tableName = "content_ndcs",
    foreignKeys = [ForeignKey(
        entity = NdcList::class, parentColumns = ["Id"], childColumns = ["NdcContentId"]
    )]
)
data class NdcHtmlContent(
    @PrimaryKey() val id: Int = 0, val ndcContentId: Int,
    val content: String
)
