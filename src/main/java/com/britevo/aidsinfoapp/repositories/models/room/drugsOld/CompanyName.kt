/*
 * Links a company name to a drgSumRel value; id defaults to 0.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

data class CompanyName(
    val id: Int = 0,
    val drgSumRel: Int,
    val name: String
)
