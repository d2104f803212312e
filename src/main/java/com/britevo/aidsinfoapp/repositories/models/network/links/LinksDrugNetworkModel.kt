/*
 * Holds a links response's nested drug reference: required id, optional type.
 */
package com.britevo.aidsinfoapp.repositories.models.network.links

data class LinksDrugNetworkModel(

    val type : String?,
    val id : String
)
