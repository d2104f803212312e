/*
 * Carries the drug id, name and image URL for picking an alert's drug.
 */
package com.britevo.aidsinfoapp.repositories.models.room.alerts

data class DrugForAlert (
    val drugId: Int,
    val drugName: String,
    val imageUrl: String,
)
