/*
 * One search hit typed as SearchResults; parentTitle is the only field callers may omit.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

data class GuidelinesSearchResult(
    var title: String,
    var id: String,
    var guidelineId: Int,
    var parentTitle: String = "",
    var sectionFullText: String
): SearchResults
