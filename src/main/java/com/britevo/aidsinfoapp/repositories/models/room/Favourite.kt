/*
 * Defines what a favourite exposes: a date string and a name chosen by setLocalizedName.
 */
package com.britevo.aidsinfoapp.repositories.models.room

import com.britevo.aidsinfoapp.utils.AppLanguage

abstract class Favourite {
    abstract val dateString: String
    abstract fun setLocalizedName(selectedLanguage: AppLanguage)
    abstract val localizedName: String
}
