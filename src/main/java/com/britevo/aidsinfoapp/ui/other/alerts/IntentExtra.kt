/*
 * Fixed string keys, one per constant, for alert values; HOURS maps to the key "hour".
 */
package com.britevo.aidsinfoapp.ui.other.alerts

enum class IntentExtra(val key: String) {
    ID("id"),
    DRUG_ID("drugId"),
    DRUG_NAME("drugName"),
    HOURS("hour"),
    MINUTE("minute"),
    NOTIFY_TONE("notifyTone"),
    NOTIFY_URI("notifyUri"),
    STATUS("status"),
    IMAGE_URL("imageUrl")
}
