/*
 * Top-level FDA label reply: a drug id plus the En and Es blocks, each carrying its own drug id.
 */
package com.britevo.aidsinfoapp.repositories.models.network.fdaLabel

import com.google.gson.annotations.SerializedName

data class FdaResponse(
    @SerializedName("drugUniqId")
    val drugUniqId: String,
    @SerializedName("fdaContentEn")
    val fdaContentEn: FdaContentEn,
    @SerializedName("fdaContentEs")
    val fdaContentEs: FdaContentEs
)
