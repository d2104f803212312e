/*
 * Kinds of entity a note can attach to, each with a fixed integer code.
 */
package com.britevo.aidsinfoapp.ui.other.addEditNote

enum class EntityType(val value: Int) {
    DRUG(0),
    GUIDELINE(1),
    GLOSSARY(2)
}
