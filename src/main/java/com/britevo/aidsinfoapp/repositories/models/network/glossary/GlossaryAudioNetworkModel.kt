/*
 * Holds the optional name and URL of a glossary entry's audio, as Gson parses them.
 */
package com.britevo.aidsinfoapp.repositories.models.network.glossary

import com.google.gson.annotations.SerializedName

data class GlossaryAudioNetworkModel(
    @SerializedName(value = "name")
    val name: String?,

    @SerializedName(value = "url")
    val url: String?
)
