/*
 * Asset-relative paths to bundled offline JSON data, held as compile-time constants in a companion
 * object so they can be read without an instance.
 */
package com.britevo.aidsinfoapp.utils

class Constants {
    companion object{

        const val PATH_DRUGS_DICTIONARIES = "offline_data_1021/drugs_dictionaries.json"

        const val PATH_DRUGS_ALL = "offline_data_1021/drugs_drugList.json"

        const val PATH_DRUGS_SERVICE_OLD = "offline_data_1021/drugs_service_old.json"

        const val PATH_DRUGS_STATES = "offline_data_1021/states.json"

        const val PATH_DRUGS_COUNTRIES = "offline_data_1021/countries.json"

        /**
         * The %s placeholder must be filled with an id using String.format before use; id 42 gives
         * "offline_data_1021/drug_42.json".
         */
        const val PATH_DRUG_BY_ID = "offline_data_1021/drug_%s.json"

        /**
         * The %s placeholder takes an id, the same way as in PATH_DRUG_BY_ID.
         */
        const val PATH_FDA_BY_ID = "offline_data_1021/fda_%s.json"

        const val PATH_GLOSSARY = "offline_data_1021/glossaryList.json"

        const val PATH_GUIDELINES = "offline_data_1021/guidelines.json"

        /**
         * The %s placeholder takes a guideline id before the file can be opened.
         */
        const val PATH_GUIDELINE_BY_ID = "offline_data_1021/guideline_%s.json"

        const val PATH_GUIDELINE_BOOKPARTS = "offline_data_1021/guidelineBookparts.json"

        const val PATH_LINKS_MAP = "offline_data_1021/links_map.json"
    }
}
