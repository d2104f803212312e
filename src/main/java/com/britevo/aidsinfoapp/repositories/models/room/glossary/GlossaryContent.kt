/*
 * Room entity holding one glossary term's text, audio, parent term and language, usable wherever a
 * RecycleItemAndHeader is expected.
 */
package com.britevo.aidsinfoapp.repositories.models.room.glossary

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader

/**
 * The unique index rejects a second row that matches uniqId, lastUpdatedDate, term and lang, even
 * if its id differs.
 */
@Entity(
    indices = [
        Index(value = ["uniqId", "lastUpdatedDate", "term", "lang"], unique = true)
    ]
)
data class GlossaryContent(
    @PrimaryKey
    var id: String,
    var uniqId: Int,
    var glossaryTitle: String,
    var audioName: String,
    var audioUrl: String,
    var lastUpdatedDate: String,
    var term: String,
    var definition: String,
    var synonyms: String,
    var featured: Int,
    var parentTermId: Int,
    var parentTermName: String,
    var oldId: Int,
    var lang: String,
    val isFavourite: Boolean = false
) : RecycleItemAndHeader
