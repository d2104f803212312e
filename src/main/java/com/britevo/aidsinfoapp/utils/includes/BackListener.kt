/*
 * Callback for a component that must react to a back action.
 */
package com.britevo.aidsinfoapp.utils.includes

interface BackListener {
    fun onBack()
}
