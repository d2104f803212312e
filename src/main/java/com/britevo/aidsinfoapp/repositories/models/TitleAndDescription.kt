/*
 * Holds mutable title and description text plus an isSingleLine display flag.
 */
package com.britevo.aidsinfoapp.repositories.models

data class TitleAndDescription(
    var title: String, var description: String, var isSingleLine: Boolean
)
