/*
 * Room entity for an image tied to a glossary entry through contentId.
 */
package com.britevo.aidsinfoapp.repositories.models.room.glossary

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * No two image rows may share a uniqId.
 */
@Entity(
    indices = [
        Index(value = ["uniqId"], unique = true)
    ]
)
data class GlossaryImage(@PrimaryKey  var id: String,var contentId: String, var uniqId: Int, var alt: String,var name: String,var url: String)
