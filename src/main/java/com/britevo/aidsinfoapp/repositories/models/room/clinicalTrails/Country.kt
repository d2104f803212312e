package com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails

// Country data class for country items.
data class Country(val id: Int, val countryCode: String, val countryName: String) : ClinicalTrialSelectable
