/*
 * Gson fills this from a JSON object holding an English and a Spanish image URL.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("imageUrlEn")
    val imageUrlEn: String,
    @SerializedName("imageUrlEs")
    val imageUrlEs: String
)
