package com.britevo.aidsinfoapp.utils

import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment

private const val DOMAIN = "com.britevo.aidsinfoapp://"
private const val DRUG_DETAIL_DEEP_LINK_URL = DOMAIN + "drug"
private const val GLOSSARY_DETAILS_DEEP_LINK_URL = DOMAIN + "glossary"
private const val GUIDELINE_DEEP_LINK_URL = DOMAIN + "guideline"

fun generateDrugDeepLink(drugId: Int): String {
    return "${DRUG_DETAIL_DEEP_LINK_URL}/${drugId}"
}

fun generateGlossaryDeepLink(glossaryId: Int): String {
    return "${GLOSSARY_DETAILS_DEEP_LINK_URL}/${glossaryId}"
}

fun generateGuidelineDeepLink(bookPartId: String, isBriefVersion: Boolean, fromFragment: FromFragment): String {
    // For example, "12", true and a value "x" give ".../guideline/12/true/x"; the Boolean is
    // written as "true" or "false".
    return "${GUIDELINE_DEEP_LINK_URL}/${bookPartId}/${isBriefVersion}/${fromFragment.value}"
}
