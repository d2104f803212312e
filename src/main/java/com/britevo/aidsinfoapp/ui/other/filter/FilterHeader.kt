package com.britevo.aidsinfoapp.ui.other.filter

/**
 * The title row of one filter group in FilterAdapter; it has no switch and is never selected.
 */
data class FilterHeader(
    val title: String,
) : FilterItems
