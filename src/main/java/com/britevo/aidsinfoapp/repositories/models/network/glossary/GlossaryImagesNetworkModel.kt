/*
 * Maps one glossary image from the network into a Room GlossaryImage row, turning null fields into
 * empty strings.
 */
package com.britevo.aidsinfoapp.repositories.models.network.glossary

import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryImage
import com.google.gson.annotations.SerializedName

data class GlossaryImagesNetworkModel(
    @SerializedName(value = "alt")
    val alt: String?,

    @SerializedName(value = "name")
    val name: String?,

    @SerializedName(value = "url")
    val url: String?,
) {
    /**
     * The order argument keeps image ids unique within one entry. For example, glossaryId 42,
     * language "en" and order 2 give id "42/en/2" and contentId "42/en", which matches the owning
     * GlossaryContent id.
     */
    fun toGlossaryImage(glossaryId: Int, language: String, order: Int): GlossaryImage {
        return GlossaryImage(
            id = "$glossaryId/$language/$order",
            contentId = "$glossaryId/$language",
            uniqId = glossaryId,
            alt = alt?: "",
            name = name?: "",
            url = url ?: ""
        )
    }
}
