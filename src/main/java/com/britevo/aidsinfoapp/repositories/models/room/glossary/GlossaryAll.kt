/*
 * Bundles one GlossaryContent with its GlossaryImage and GlossaryRelatedTerms lists, typed as a
 * RecycleItemAndHeader.
 */
package com.britevo.aidsinfoapp.repositories.models.room.glossary

import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader

data class GlossaryAll(
    val glossaryContent: GlossaryContent,
    val glossaryImages: List<GlossaryImage>,
    val glossaryRelatedTerms: List<GlossaryRelatedTerms>,
) : RecycleItemAndHeader
