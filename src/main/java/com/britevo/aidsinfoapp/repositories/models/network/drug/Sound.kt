/*
 * Gson fills this from a JSON object holding English and Spanish drug sound strings.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.google.gson.annotations.SerializedName

data class Sound(
    @SerializedName("drugSoundEn")
    val drugSoundEn: String,
    @SerializedName("drugSoundEs")
    val drugSoundEs: String
)
