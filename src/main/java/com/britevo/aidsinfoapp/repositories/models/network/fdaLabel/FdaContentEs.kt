/*
 * Gson model of the fdaContentEs block, built field for field like FdaContentEn, so both fit
 * FdaLabelsParent.
 */
package com.britevo.aidsinfoapp.repositories.models.network.fdaLabel

import com.google.gson.annotations.SerializedName

data class FdaContentEs(
    @SerializedName("drugUniqId")
    override val drugUniqId: String,
    @SerializedName("fdaLabels")
    override val fdaLabels: List<FdaLabels>
) : FdaLabelsParent
