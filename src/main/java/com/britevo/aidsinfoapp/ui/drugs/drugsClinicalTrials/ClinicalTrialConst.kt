/*
 * Maps each constant to a fixed string: two drug keys and three status filter values.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials

enum class ClinicalTrialConst(val key: String) {
    DRUG_ID_KEY("drugId"),
    DRUG_NAME_KEY("drugName"),
    STATUS_SHOW_ALL(""),
    STATUS_SHOW_ONLY_STUDIES_SEEKING_PARTICIPANTS("a"),
    STATUS_SHOW_ONLY_STUDIES_WITH_RESULTS("e");
}
