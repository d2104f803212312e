/*
 * Turns a network links response into a Link record through toLink, flattening the optional nested
 * drug, guideline and glossary objects into plain columns. Absent strings become "" and absent ids
 * become 0, so every Link field gets a non-null value.
 */
package com.britevo.aidsinfoapp.repositories.models.network.links

import com.britevo.aidsinfoapp.repositories.models.room.links.Link
import com.britevo.aidsinfoapp.utils.extensions.isNumeric

data class LinksResponseNetworkModel(
    val id: String,
    val drugId: String?,
    val type: String?,
    val source: String?,
    val link: String?,
    val baseLink: String?,
    val drug: LinksDrugNetworkModel?,
    val glossary: LinksGlossaryNetworkModel?,
    val guideline: LinksGuidelineNetworkModel?
) {
    /**
     * Example: a null drugId with a drug whose id is "12" gives 12; with no drug and no drugId the
     * pair is (0, "").
     */
    fun toLink(): Link {
        // The top-level drugId takes precedence over the nested drug id
        val (drugId, drugType) = drug?.let {
            (this.drugId?.toInt() ?: it.id.toInt()) to (it.type ?: "")
        } ?: ((this.drugId?.toInt() ?: 0) to "")

        // A missing guideline yields ("", "", 0, 0, 0); guidelineId comes from the nested id, and
        // a non-numeric book part id makes toInt throw.
        val (guidelineId, guidelineType, bookpartId, subbookpartId, thirdbookpartId) = guideline?.let {
            Quintuple(
                it.id,
                it.type ?: "",
                it.bookpartId?.toInt() ?: 0,
                it.subbookpartId?.toInt() ?: 0,
                it.thirdbookpartId?.toInt() ?: 0
            )
        } ?: Quintuple("", "", 0, 0, 0)

        // Unlike the other ids, an empty glossary id or one failing isNumeric becomes 0 instead of
        // throwing.
        val glossaryId: Int = glossary?.id?.let {
            when {
                it.isNotEmpty() && it.isNumeric() -> it.toInt()
                else -> 0
            }
        } ?: 0


        return Link(
            id = id,
            type = type ?: "",
            source = source ?: "",
            link = link ?: "",
            baseLink = baseLink ?: "",
            drugId = drugId,
            drugType = drugType,
            guidelineId = guidelineId,
            guidelineType = guidelineType,
            guidelineBookPartId = bookpartId,
            guidelineSubBookPartId = subbookpartId,
            guidelineThirdBookPartId = thirdbookpartId,
            glossaryId = glossaryId
        )
    }
}

/**
 * Destructuring reads fields by position, so their order must match the guideline values built in
 * toLink.
 */
private data class Quintuple(
    val first: String,
    val second: String,
    val third: Int,
    val fourth: Int,
    val fifth: Int
)
