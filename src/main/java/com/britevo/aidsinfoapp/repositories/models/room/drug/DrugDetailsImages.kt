package com.britevo.aidsinfoapp.repositories.models.room.drug

import androidx.room.PrimaryKey

/**
 *  Image Object with all subsections of a Drug
 *  *This class is used to make search in room
 *  @param id = drugId + subsection id, because this field must be unique
 *  @param idInArray = subsection id, This is the id that comes in the request
 *  @param drugId = drugId, used for making searchs in room
 *  @param lang = language of images
 *  @param name = subsection name
 *  @param alt = image description
 *  @param url = image url
 */
data class DrugDetailsImages(
    @PrimaryKey
    val id: String,
    val idInArray: String,
    val drugId: Int,
    val lang: String?,
    val name: String?,
    val alt: String?,
    val url: String
)
