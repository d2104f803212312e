/*
 * Gson model of the fdaContentEn block: a drug id and its labels, exposed through FdaLabelsParent.
 */
package com.britevo.aidsinfoapp.repositories.models.network.fdaLabel

import com.google.gson.annotations.SerializedName

data class FdaContentEn(
    @SerializedName("drugUniqId")
    override val drugUniqId: String,
    @SerializedName("fdaLabels")
    override val fdaLabels: List<FdaLabels>
) : FdaLabelsParent
