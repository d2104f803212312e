/*
 * Gson model of one FDA label topic, with a mapper that turns it into a Room content row.
 */
package com.britevo.aidsinfoapp.repositories.models.network.fdaLabel

import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity
import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("topicContent")
    val topicContent: String,
    @SerializedName("topicName")
    val topicName: String
){
    /**
     * The caller supplies parentId, the drug id and the label name, because the topic itself
     * carries none of them.
     */
    fun toFdaContentEntity(generatedId:String, drugUniqId:Int, labelName:String): FdaContentEntity {
        return FdaContentEntity(
            parentId = generatedId,
            drugUniqId = drugUniqId,
            topicContent = topicContent,
            topicName = topicName,
            labelName = labelName,
        )
    }
}
