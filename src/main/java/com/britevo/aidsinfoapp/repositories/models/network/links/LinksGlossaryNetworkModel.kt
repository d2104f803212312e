package com.britevo.aidsinfoapp.repositories.models.network.links

/**
 * Glossary reference inside a link response; toLink keeps id only when it is numeric.
 */
data class LinksGlossaryNetworkModel(
    val id : String?
)
