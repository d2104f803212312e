package com.britevo.aidsinfoapp.repositories.models.room.drug

import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader

/**
 *  Drug Object with all main info
 *  *This class is used to make search in room
 *  @param drugId = drug Id,this id is not the same that comes in request because it come from a "get next id"
 *  @param oldId = drug id that come from request
 *  @param drugNameEs = drug name spanish
 *  @param drugNameEn= drug name english
 *  @param imageUrlEs = drug img url spanish
 *  @param imageUrlEn = drug img url english
 *  @param lastDateSynced = date of last info update
 *  @param favourite = True if is favorited
 *  @param classIds = class id of this drug
 *  @param clinicalTrialQuery = contains the aplication of the drug
 *  @param drugTypeId = drug type id
 *  @param drugSoundEs = url of spanish pronunciation sound
 *  @param drugSoundEn = url of english pronunciation sound
 *  @param drugConditionId = contains if the drug is "discontinued" or "not available"
 */
data class DrugTotal(
    var drugId: Int,
    var oldId: Int,
    var drugNameEs: String?,
    var drugNameEn: String?,
    var imageUrlEs: String?,
    var imageUrlEn: String?,
    var lastDateSynced: Int?,
    var lastUpdatedDay: Long?,
    var favourite: Boolean?,
    var classIds: Int?,
    var clinicalTrialQuery: String?,
    var drugTypeId: String?,
    var drugSoundEs: String?,
    var drugSoundEn: String?,
    var drugConditionId: Int?,
    var imageDecoded : String?,
    var mustBeUpdated : Boolean
) : RecycleItemAndHeader
