/*
 * Supported app languages, each pairing a privacy policy web address with a short language key.
 */
package com.britevo.aidsinfoapp.utils

enum class AppLanguage(val policy: String, val key: String) {
    ENGLISH("https://www.hiv.gov/about-us/privacy-policy", "en"),
    SPANISH("https://www.hhs.gov/ocr/get-help-in-other-languages/spanish.html", "es"),
}
