/*
 * Holds the full detail record of one drug as Gson reads it from a JSON response, each property
 * bound to its key by SerializedName. It nests the smaller models for classes, conditions, images,
 * documents, audio and included content, so one parse fills the whole tree. Dates and body text
 * stay raw strings.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drugDetail

import com.google.gson.annotations.SerializedName

/**
 * drugType, drugTitle, uniqId and lang are typed non-null, so each payload must carry them; every
 * other field, lists included, may be absent and then holds null.
 */
data class DrugContent(
    @SerializedName("drugType")
    val drugType: String,

    @SerializedName("drugOtherNames")
    val drugOtherNames: String?,

    @SerializedName("drugPronounce")
    val drugPronounce: String?,

    @SerializedName("drugRegistryNumber")
    val drugRegistryNumber: String?,

    @SerializedName("drugBrandName")
    val drugBrandName: String?,

    @SerializedName("drugChemicalName")
    val drugChemicalName: String?,

    @SerializedName("drugOrganization")
    val drugOrganization: String?,

    @SerializedName("drugPhaseOfDevelopment")
    val drugPhaseOfDevelopment: String?,

    @SerializedName("drugMolecularFormula")
    val drugMolecularFormula: String?,

    @SerializedName("drugTitle")
    val drugTitle: String,

    @SerializedName("uniqId")
    val uniqId: String,

    @SerializedName("drugClasses")
    val drugClasses: List<DrugClass>?,

    @SerializedName("drugConditions")
    val drugConditions: List<DrugCondition>?,

    @SerializedName("cmsDrugDisplayImage")
    val cmsDrugDisplayImage: DrugImage?,

    @SerializedName("drugImages")
    val drugImages: List<DrugImage>?,

    @SerializedName("drugDocuments")
    val drugDocuments: List<DrugDocument>?,

    @SerializedName("drugAudio")
    val drugAudio: DrugAudio?,

    @SerializedName("drugRevisionNotePatient")
    val drugRevisionNotePatient: String?,

    @SerializedName("body")
    val body: String?,

    @SerializedName("lang")
    val lang: String,

    @SerializedName("content")
    val content: List<DrugIncludeContent>?,

    @SerializedName("lastUpdatedDate")
    val lastUpdatedDate: String?
)
