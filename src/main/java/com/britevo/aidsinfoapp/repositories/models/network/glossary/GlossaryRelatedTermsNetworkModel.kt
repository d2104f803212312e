/*
 * Gson-mapped related-term entry that converts into a GlossaryRelatedTerms row keyed by glossary
 * id, language and position, dropping entries that lack an id.
 */
package com.britevo.aidsinfoapp.repositories.models.network.glossary

import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms
import com.google.gson.annotations.SerializedName

data class GlossaryRelatedTermsNetworkModel(
        @SerializedName("relatedTermId")
        val relatedTermId: String?,
        @SerializedName("relatedTermLabel")
        val relatedTermLabel: String?
) {
    fun toGlossaryRelatedTerms(glossaryId: Int, language: String, order: Int): GlossaryRelatedTerms? {

        // An entry without an id gives null, so callers can skip it; a non-numeric id makes toInt
        // throw NumberFormatException.
        if (relatedTermId == null) return null

        // For glossaryId 5, language "en" and order 2 the first two strings are "5/en/2" and
        // "5/en"; a missing label becomes an empty string.
        return GlossaryRelatedTerms(
                "$glossaryId/$language/$order", "$glossaryId/$language", glossaryId,
                relatedTermId.toInt(), relatedTermLabel ?: ""
        )
    }
}
