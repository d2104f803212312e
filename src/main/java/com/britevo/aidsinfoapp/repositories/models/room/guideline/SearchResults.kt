/*
 * Declares a memberless marker interface, letting GuidelinesSearchResult be handled as one type.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

interface SearchResults
