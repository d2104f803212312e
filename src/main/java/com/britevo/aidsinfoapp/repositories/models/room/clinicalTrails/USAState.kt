package com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails

// USAState data class for U.S. state items.
data class USAState(val id: Int, val stateCode: String, val stateName: String) : ClinicalTrialSelectable
