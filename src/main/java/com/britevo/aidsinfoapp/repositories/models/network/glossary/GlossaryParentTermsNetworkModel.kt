/*
 * Gson-mapped pair of nullable parent-term id and name, each bound to the JSON key of the same
 * name.
 */
package com.britevo.aidsinfoapp.repositories.models.network.glossary

import com.google.gson.annotations.SerializedName

data class GlossaryParentTermsNetworkModel(
        @SerializedName("parentTermId")
        val parentTermId: String?,
        @SerializedName("parentTermName")
        val parentTermName: String?
)
