/*
 * Header row whose bigText is fixed but smallText can be reassigned, typed as
 * RecycleItemAndHeader.
 */
package com.britevo.aidsinfoapp.repositories.models

data class RecycleHeader(
    val bigText: String, var smallText: String
) : RecycleItemAndHeader
