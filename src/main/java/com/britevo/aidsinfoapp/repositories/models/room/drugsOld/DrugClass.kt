/*
 * Pairs a drug class id with its text value in the language given by langId.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.PrimaryKey

data class DrugClass(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val drugClassId: Int,
        val drugClassValue: String,
        val langId: Int
)
