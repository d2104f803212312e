/*
 * Maps three drug grouping kinds to matching string keys.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsAll

enum class DrugsConst(val key: String) {
    TYPE("TYPE"), CLASS("CLASS"), CONDITION("CONDITION")
}
