/*
 * Top-level glossary record: one id, with optional content under the glossaryContentEn and
 * glossaryContentEs JSON keys.
 */
package com.britevo.aidsinfoapp.repositories.models.network.glossary

import com.google.gson.annotations.SerializedName

data class GlossaryNetworkModel(

    @SerializedName(value = "id")
    val id: String,

    @SerializedName(value = "glossaryContentEn")
    val glossaryContentEn: GlossaryContentNetworkModel?,

    @SerializedName(value = "glossaryContentEs")
    val glossaryContentEs: GlossaryContentNetworkModel?,
)
