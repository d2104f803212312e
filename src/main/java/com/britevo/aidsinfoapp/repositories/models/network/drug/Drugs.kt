/*
 * Gson model of one drug from the network, whose toDrugTotal flattens it into a single DrugTotal
 * row. Nested name, image, sound and type objects become flat fields, and only the first class id
 * and condition id survive.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.utils.extensions.toDateTime
import com.google.gson.annotations.SerializedName

data class Drugs(
    @SerializedName("classIds")
    val classIds: List<String>,
    @SerializedName("drugConditions")
    val drugConditions: List<DrugConditions>,
    @SerializedName("drugName")
    val drugName: DrugName,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: Image,
    @SerializedName("lastUpdatedDay")
    val lastUpdatedDay: String,
    @SerializedName("oldId")
    val oldId: Int,
    @SerializedName("sound")
    val sound: Sound?,
    @SerializedName("type")
    val type: Type?
) {
    fun toDrugTotal(): DrugTotal {

        // Keeps only the first condition's id, parsed to Int; an empty list gives 0 and a
        // non-numeric id makes toInt throw.
        val drugConditionId = if ( drugConditions.isNotEmpty() ) drugConditions[0].drugConditionId.toInt() else 0
        // Same rule for class ids: ["12","7"] gives 12, an empty list gives 0.
        val classId = if ( classIds.isNotEmpty() ) classIds[0].toInt() else 0

        // Positional arguments fill the unnamed DrugTotal parameters with fixed values; an absent
        // type or sound leaves those fields null.
        return DrugTotal(
            drugId              = id,
            oldId               = oldId,
            drugNameEs          = drugName.drugNameEs,
            drugNameEn          = drugName.drugNameEn,
            imageUrlEs          = image.imageUrlEs,
            imageUrlEn          = image.imageUrlEn,
            0,
            lastUpdatedDay      = lastUpdatedDay.toDateTime().millis,
            false,
            classIds            = classId,
            "",
            drugTypeId          = type?.drugTypeId,
            drugSoundEs         = sound?.drugSoundEs,
            drugSoundEn         = sound?.drugSoundEn,
            drugConditionId     = drugConditionId,
            "",
            false
        )
    }
}
