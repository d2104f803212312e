/*
 * Maps one parsed document entry to one of two Room records. A guideline document gets an Int
 * parent id, and a book-part document gets a String parent id. Null name, url or documents become
 * empty strings.
 */
package com.britevo.aidsinfoapp.repositories.models.network.guideline

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineDocument
import com.google.gson.annotations.SerializedName

data class GuidelineDocumentNetworkModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("documents")
    val documents: String?,
) {
    /**
     * generatedId joins the parent id and the list position, so id 7 at index 2 gives "7/2". This
     * keeps the ids of documents under the same parent distinct as long as the index differs.
     */
    fun toGuidelineDocument(id: Int, index: Int): GuidelineDocument {
        return GuidelineDocument(
            id = id,
            generatedId = "$id/$index",
            name = name ?: "",
            url = url ?: "",
            documents = documents ?: ""
        )
    }

    fun toGuidelineBookPartDocument(id: String, index: Int): GuidelineBookPartDocument {
        return GuidelineBookPartDocument(
            id = id,
            generatedId = "$id/$index",
            name = name ?: "",
            url = url ?: "",
            documents = documents ?: ""
        )
    }
}
