package com.britevo.aidsinfoapp.ui.other.filter

/**
 * A section title row in the filter list; FilterAdapter shows it with the header layout.
 */
data class FilterHeader(
    val title: String
) : FilterItems
