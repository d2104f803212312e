/*
 * Turns one network DrugContent and its optional FDA label data into five linked parts: a
 * description, topic contents, images, FDA labels and FDA label contents. The create factory
 * builds one key from the drug's unique id and language and stamps it, with the numeric drug id,
 * onto every part so they can be tied back together. Paragraph tags and newlines are stripped from
 * most free-text fields on the way.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drug

import com.britevo.aidsinfoapp.repositories.models.network.drugDetail.DrugContent
import com.britevo.aidsinfoapp.repositories.models.network.fdaLabel.FdaLabelsParent
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaLabelsEntity
import com.britevo.aidsinfoapp.utils.logDebug

data class DrugDetailsAll(
    val drugDetailsDescription: DrugDetailsDescription,
    val drugDetailsContent: List<DrugDetailsContent>,
    val drugDetailsImages: List<DrugDetailsImages>,
    val fdaLabels: List<FdaLabelsEntity>,
    val fdaContents: List<FdaContentEntity>,
) {
    companion object {

        private const val TAG = "DrugDetailsAll"

        /**
         * Removes every "<p>", "</p>" and newline, in that order; null in gives null out, and
         * "<p>Tablet</p>\n" gives "Tablet".
         */
        private fun removeEnterNullString(str: String?): String? {
            var newStr = ""
            return str?.replace("<p>", newStr)?.replace("</p>", newStr)
                ?.replace("\n", newStr)
        }

        /**
         * Non-null twin of removeEnterNullString, used for topic names and bodies, which are read
         * without null checks.
         */
        private fun removeEnter(str: String): String {
            var newStr = ""
            return str.replace("<p>", newStr).replace("</p>", newStr).replace("\n", newStr)
        }

        /**
         * The numeric drugId on every part comes from uniqId.toInt(), while the string key keeps
         * uniqId as written.
         */
        fun create(drugContent: DrugContent, fdaLabelsParent: FdaLabelsParent?): DrugDetailsAll {
            logDebug(this, "fromResponse", TAG)
            // uniqId and lang are joined with no separator, so uniqId 123 and lang "en" give
            // "123en"; this key is the description id, each content row's parentId and each
            // image's id.
            val id: String =
                "${drugContent.uniqId}${drugContent.lang}"
            // Only the first drug class and first condition are kept, and a missing list leaves
            // both fields null; oldId is fixed at 0, and drugType, phase, title, lang and date are
            // copied unstripped.
            val drugDetailsDescription = DrugDetailsDescription(
                id = id,
                uniqId = drugContent.uniqId.toInt(),
                oldId = 0,
                drugType = drugContent.drugType,
                drugOtherNames = removeEnterNullString(drugContent.drugOtherNames),
                drugPronounce = removeEnterNullString(drugContent.drugPronounce),
                drugRegistryNumber = removeEnterNullString(
                    drugContent.drugRegistryNumber
                ),
                drugBrandName = removeEnterNullString(drugContent.drugBrandName),
                drugChemicalName = removeEnterNullString(
                    drugContent.drugChemicalName
                ),
                drugOrganization = removeEnterNullString(
                    drugContent.drugOrganization
                ),
                drugPhaseOfDevelopment = drugContent.drugPhaseOfDevelopment,
                drugMolecularFormula = removeEnterNullString(
                    drugContent.drugMolecularFormula
                ),
                drugTitle = drugContent.drugTitle,
                drugId = drugContent.uniqId.toInt(),
                drugClassId = drugContent.drugClasses?.firstOrNull()?.drugClassId?.toInt(),
                drugClassLabel = removeEnterNullString(
                    drugContent.drugClasses?.firstOrNull()?.drugClassLabel
                ),
                drugConditionId = drugContent.drugConditions?.firstOrNull()?.drugConditionId?.toInt(),
                drugConditionLabel = removeEnterNullString(
                    drugContent.drugConditions?.firstOrNull()?.drugConditionLabel
                ),
                cmsDrugDisplayImageName = drugContent.cmsDrugDisplayImage?.name,
                cmsDrugDisplayImageAlt = drugContent.cmsDrugDisplayImage?.alt,
                cmsDrugDisplayImageUrl = drugContent.cmsDrugDisplayImage?.url,
                drugAudioName = drugContent.drugAudio?.name,
                drugAudioUrl = drugContent.drugAudio?.url,
                drugRevisionNotePatient = removeEnterNullString(
                    drugContent.drugRevisionNotePatient
                ),
                lang = drugContent.lang,
                lastUpdatedDate = drugContent.lastUpdatedDate
            )

            val drugDetailsContentList =
                mutableListOf<DrugDetailsContent>()

            // One row per topic; a null content list leaves the list empty.
            drugContent.content?.forEach { content ->
                drugDetailsContentList.add(
                    DrugDetailsContent(
                        topicName = removeEnter(content.topicName),
                        parentId = id,
                        drugId = drugContent.uniqId.toInt(),
                        lang = drugContent.lang,
                        topicContent = removeEnter(content.topicContent)
                    )
                )
            }

            val drugDetailsImagesList = mutableListOf<DrugDetailsImages>()

            // Every image shares the key as its id, so idInArray appends the list position to tell
            // them apart, such as "123en-0" and "123en-1".
            drugContent.drugImages?.forEachIndexed { index, drugImages ->
                drugDetailsImagesList.add(
                    DrugDetailsImages(
                        id = id,
                        idInArray = "${id}-${index}",
                        drugId = drugContent.uniqId.toInt(),
                        lang = drugContent.lang,
                        name = drugImages.name,
                        alt = drugImages.alt,
                        url = drugImages.url
                    )
                )
            }

            val fdaLabels = mutableListOf<FdaLabelsEntity>()
            val fdaContents = mutableListOf<FdaContentEntity>()


            // With no FDA data or no labels, both lists stay empty; otherwise each label adds one
            // label row plus one row per content item.
            fdaLabelsParent?.fdaLabels?.forEach { fdaLabel ->

                fdaLabels.add(
                    fdaLabel.toFdaLabelsEntity(
                        id, drugContent.uniqId.toInt()
                    )
                )

                // Each content row carries its label's name, as it is kept in a list apart from
                // the label.
                fdaLabel.content.forEach { fdaContent ->

                    fdaContents.add(
                        fdaContent.toFdaContentEntity(
                            id, drugContent.uniqId.toInt(), fdaLabel.fdaLabelName
                        )
                    )
                }

            }

            // Arguments are positional and must follow the constructor order.
            return DrugDetailsAll(
                drugDetailsDescription,
                drugDetailsContentList,
                drugDetailsImagesList,
                fdaLabels,
                fdaContents
            )
        }
    }

}
