/*
 * Names each kind of update that has a stored finished flag; key is the preference name.
 */
package com.britevo.aidsinfoapp.repositories.prefs

enum class UpdateType(val key: String) {

    DRUG_DETAILS("DrugDetails"),
    GUIDELINE_BOOK_PARTS("GuidelineBookParts"),
    GUIDELINE_DETAILS("GuidelineDetails");

}
