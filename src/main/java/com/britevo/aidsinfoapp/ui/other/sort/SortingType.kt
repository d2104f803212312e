/*
 * Two sort modes, each with an integer code: SORT 0, BROWSE 1.
 */
package com.britevo.aidsinfoapp.ui.other.sort

enum class SortingType(val value: Int) {
    SORT(0),
    BROWSE(1)
}
