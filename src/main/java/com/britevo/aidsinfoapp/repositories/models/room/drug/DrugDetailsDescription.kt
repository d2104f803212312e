/*
 * Carries one drug's descriptive record as a plain value: only id, drugId and drugTitle must be
 * present, while every other field, including class, condition, image, audio and language details,
 * may be null. As a data class, it compares, hashes and copies by all of its fields.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drug

data class DrugDetailsDescription(
    val id: String,
    val drugId: Int,
    val oldId: Int?,
    val drugType: String?,
    val drugOtherNames: String?,
    val drugPronounce: String?,
    val drugRegistryNumber: String?,
    val drugBrandName: String?,
    val drugChemicalName: String?,
    val drugOrganization: String?,
    val drugPhaseOfDevelopment: String?,
    val drugMolecularFormula: String?,
    val drugTitle: String,
    val uniqId: Int?,
    val drugClassId: Int?,
    val drugClassLabel: String?,
    val drugConditionId: Int?,
    val drugConditionLabel: String?,
    val cmsDrugDisplayImageName: String?,
    val cmsDrugDisplayImageAlt: String?,
    val cmsDrugDisplayImageUrl: String?,
    val drugAudioName: String?,
    val drugAudioUrl: String?,
    val drugRevisionNotePatient: String?,
    val lang: String?,
    val lastUpdatedDate: String?
)
