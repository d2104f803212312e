package com.britevo.aidsinfoapp.repositories.prefs

import com.britevo.aidsinfoapp.utils.AppLanguage

/**
 * Read and write access to the plain, unencrypted app preferences.
 */
interface PreferencesRepository {
    fun getIsUpdateFinished(updateType: UpdateType): Boolean
    /**
     * Returns whether the write reached storage.
     */
    fun setUpdateFinished(updateType: UpdateType, isUpdated: Boolean): Boolean

    /**
     * Returns false when the language could not be persisted.
     */
    fun saveSelectedLanguage(newLanguage: AppLanguage): Boolean
    fun getSelectedLanguage(): AppLanguage?


    /**
     * Save in app shared preferences whether the old notes were transferred to the new database
     */
    fun setOldToNewDBTransferred(status: Boolean)

    /**
     * Get from app shared preferences whether the old notes were transferred to the new database
     */
    fun isOldToNewDBTransferred(): Boolean
}
