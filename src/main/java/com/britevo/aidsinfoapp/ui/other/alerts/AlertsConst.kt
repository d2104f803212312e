/*
 * Bundle keys for a drug's id, name and image URL.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

enum class AlertsConst(val key: String) {
    DRUG_ID_KEY("drugId"),
    DRUG_NAME_KEY("drugName"),
    DRUG_IMAGE_URL("imageUrl")
}
