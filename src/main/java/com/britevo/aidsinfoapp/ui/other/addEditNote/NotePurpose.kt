/*
 * Whether the note screen creates a new note or edits an existing one.
 */
package com.britevo.aidsinfoapp.ui.other.addEditNote

enum class NotePurpose {
    ADD_NOTE,
    EDIT_NOTE
}
