/*
 * One FDA label with its list of topics; the mapper builds only the label row, so topics are
 * mapped separately through Content.toFdaContentEntity.
 */
package com.britevo.aidsinfoapp.repositories.models.network.fdaLabel

import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaLabelsEntity
import com.google.gson.annotations.SerializedName

data class FdaLabels(
    @SerializedName("content")
    val content: List<Content>,
    @SerializedName("fdaLabelId")
    val fdaLabelId: String,
    @SerializedName("fdaLabelName")
    val fdaLabelName: String
){
    /**
     * Takes drugId as an Int while the JSON drug id is a String, so callers convert it first.
     */
    fun toFdaLabelsEntity(generatedId:String, drugId: Int): FdaLabelsEntity {
        return FdaLabelsEntity(
            drugUniqId = drugId,
            parentId = generatedId,
            fdaLabelName = fdaLabelName,
        )
    }
}
