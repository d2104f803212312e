/*
 * Bundles city, country, state and status strings into one immutable data value.
 */
package com.britevo.aidsinfoapp.repositories.models

data class ClinicalTrialPostBody(
    val city: String,
    val country: String,
    val state: String,
    val status: String
)
