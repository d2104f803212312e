/*
 * Pairs a display title with one of three glossary sorting criteria.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesAll

data class GlossarySortingModel(
    val title: String,
    val criteria: GlossarySortingCriteria
) {
    enum class GlossarySortingCriteria {
        BY_ALPHABET,
        BY_FEATURED,
        BY_CHAR
    }
}
