package com.britevo.aidsinfoapp.repositories.models.room.guideline

/**
 * The header row of a search result list ("search in progress" or the results count, as HTML text).
 */
data class SearchTitle(
    var text: String
): SearchResults
