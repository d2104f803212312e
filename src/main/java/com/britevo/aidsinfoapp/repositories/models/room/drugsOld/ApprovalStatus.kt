/*
 * Pairs a drug type id with its text value for one language id.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

data class ApprovalStatus(
    val id: Int = 0,
    val drugTypeId: Int,
    val drugTypeValue: String,
    val langId: Int
)
