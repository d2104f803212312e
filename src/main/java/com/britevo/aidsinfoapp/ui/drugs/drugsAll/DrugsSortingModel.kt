/*
 * Holds two menu titles together with one sorting criterion for the drug list.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsAll

data class DrugsSortingModel(
    val titleFirstMenu: String,
    val titleSecondMenu: String,
    val criteria: DrugsSortingCriteria
) {
    enum class DrugsSortingCriteria {
        BY_ALPHABET, BY_UPDATE_DATE, BY_LETTER
    }
}
