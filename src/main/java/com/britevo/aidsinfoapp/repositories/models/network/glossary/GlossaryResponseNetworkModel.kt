/*
 * Gson wrapper whose glossary key holds the list of GlossaryNetworkModel entries.
 */
package com.britevo.aidsinfoapp.repositories.models.network.glossary

import com.google.gson.annotations.SerializedName

data class GlossaryResponseNetworkModel(
        @SerializedName("glossary")
        val glossary: List<GlossaryNetworkModel>
)
