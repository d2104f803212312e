/*
 * Holds one glossary entry's title, id and definition as a search result.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

data class GlossarySearchResult(
    var glossaryTitle: String,
    var uniqId: Int,
    var definition: String
): SearchResults
