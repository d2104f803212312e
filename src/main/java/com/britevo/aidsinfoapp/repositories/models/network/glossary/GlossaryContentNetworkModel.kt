/*
 * Gson parses one language version of a glossary entry into this model, and toGlossaryContent
 * flattens it into a Room GlossaryContent row. The mapping turns each missing string into an empty
 * string and each missing number into 0. It unwraps the nested audio and parent-term objects into
 * flat fields and strips <em> tags from the title and the term. relatedTerms, glossaryImages,
 * revisionNote and arcname are not copied by this mapping.
 */
package com.britevo.aidsinfoapp.repositories.models.network.glossary

import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent
import com.google.gson.annotations.SerializedName

data class GlossaryContentNetworkModel(
    @SerializedName(value = "uniqId")
    val uniqId: String,

    @SerializedName(value = "glossaryTitle")
    val glossaryTitle: String,

    @SerializedName(value = "audio")
    val audio: GlossaryAudioNetworkModel?,

    @SerializedName(value = "revisionNote")
    val revisionNote: String?,

    @SerializedName(value = "lastUpdatedDate")
    val lastUpdatedDate: String?,

    @SerializedName(value = "term")
    val term: String?,

    @SerializedName(value = "arcname")
    val arcname: String?,

    @SerializedName(value = "definition")
    val definition: String?,

    @SerializedName(value = "synonyms")
    val synonyms: String?,

    @SerializedName(value = "relatedTerms")
    val relatedTerms: List<GlossaryRelatedTermsNetworkModel>?,

    @SerializedName(value = "featured")
    val featured: String?,

    @SerializedName(value = "glossaryImages")
    val glossaryImages: List<GlossaryImagesNetworkModel>?,

    @SerializedName(value = "parentTerm")
    val parentTerm: GlossaryParentTermsNetworkModel?,

    @SerializedName(value = "oldId")
    val oldId: String?,

    @SerializedName(value = "lang")
    val lang: String,

    ) {
    companion object {
        /**
         * This is an extension declared inside the companion, so callers must import it through
         * the companion. Numeric strings are parsed with toInt, which throws NumberFormatException
         * on non-numeric text. So uniqId, featured, oldId and parentTermId must hold plain
         * integers when they are present.
         */
        fun GlossaryContentNetworkModel.toGlossaryContent(): GlossaryContent {
            val audioName: String
            val audioUrl: String
            // A null audio object and null fields inside it both become empty strings.
            if (audio != null) {
                audioName = if (audio.name != null) {
                    audio.name
                } else {
                    ""
                }
                audioUrl = if (audio.url != null) {
                    audio.url
                } else {
                    ""
                }
            } else {
                audioName = ""
                audioUrl = ""
            }

            val parentTermsId: Int
            val parentTermsName: String
            // A missing parent term, or a missing id or name inside it, gives id 0 and an empty
            // name.
            if (parentTerm != null) {
                parentTermsId = if (parentTerm.parentTermId != null) {
                    parentTerm.parentTermId.toInt()
                } else {
                    0
                }
                parentTermsName = if (parentTerm.parentTermName != null) {
                    parentTerm.parentTermName
                } else {
                    ""
                }
            } else {
                parentTermsId = 0
                parentTermsName = ""
            }

            // The row key joins uniqId and lang, so each language version of an entry gets its own
            // row. For example, uniqId "42" with lang "en" gives id "42/en", the same form that
            // GlossaryImage uses for contentId.
            return GlossaryContent(
                id = uniqId + "/" +lang,
                uniqId = uniqId.toInt(),
                glossaryTitle = glossaryTitle.replace("<em>", "").replace("</em>", ""),
                audioName = audioName,
                audioUrl = audioUrl,
                lastUpdatedDate = lastUpdatedDate ?: "",
                term = term?.replace("<em>", "")?.replace("</em>", "") ?: "",
                definition = definition ?: "",
                synonyms = synonyms ?: "",
                featured = featured?.toInt() ?: 0,
                parentTermId = parentTermsId,
                parentTermName = parentTermsName,
                oldId = oldId?.toInt() ?: 0,
                lang = lang,
            )
        }
    }
}
