/*
 * Callback with one method receiving whether the keyboard is open.
 */
package com.britevo.aidsinfoapp.ui.main.baseNavigation

interface KeyBoardListener {
    fun onKeyboardOpened(isOpened: Boolean)
}
