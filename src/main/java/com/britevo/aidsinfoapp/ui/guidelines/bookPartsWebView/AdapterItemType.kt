/*
 * Gives each adapter row kind a fixed integer code: header 0, model 1.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

enum class AdapterItemType (val value: Int){
    HEADER(0),
    MODEL(1)
}
