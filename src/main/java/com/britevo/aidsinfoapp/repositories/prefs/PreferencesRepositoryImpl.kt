/*
 * Stores app settings in a private SharedPreferences file: a finished flag per update type, the
 * selected language, and whether old notes were moved to the new database. The selected language
 * is also cached in memory. The cache is loaded when the object is built, rebuilt after a
 * successful save, and refreshed by a change listener registered in init. Reads of the language
 * come only from that cache, while the other getters read the file directly.
 */
package com.britevo.aidsinfoapp.repositories.prefs

import android.content.Context
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError

class PreferencesRepositoryImpl(context: Context) : PreferencesRepository {
    private val preferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    override fun getIsUpdateFinished(updateType: UpdateType): Boolean {
        return preferences.getBoolean(updateType.key, false)
    }

    /**
     * commit() writes synchronously and returns whether the write succeeded, and that result is
     * passed back to the caller.
     */
    override fun setUpdateFinished(updateType: UpdateType, isUpdated: Boolean): Boolean {
        return preferences
            .edit()
            .putBoolean(updateType.key, isUpdated)
            .commit()
    }

    override fun saveSelectedLanguage(newLanguage: AppLanguage): Boolean {
        logDebug(this, "saveSelectedLanguage: ${newLanguage.key}", TAG)
        val result = preferences.edit()
            .putString(LANGUAGE_KEY, newLanguage.key)
            .commit()

        // The cache is rebuilt from the stored value rather than from newLanguage, so it matches
        // what was actually written; any string other than the SPANISH or ENGLISH key maps to
        // null.
        if (result) {
            language = when (preferences.getString(LANGUAGE_KEY, null)) {
                AppLanguage.SPANISH.key -> {
                    AppLanguage.SPANISH
                }
                AppLanguage.ENGLISH.key -> {
                    AppLanguage.ENGLISH
                }
                else -> {
                    null
                }
            }
        }else{
            // After a failed commit the cached language keeps its previous value.
            logError(this, "saveSelectedLanguage error", TAG)
        }

        return result
    }

    override fun getSelectedLanguage(): AppLanguage? {
        logDebug(this, "getSelectedLanguage: ${language?.key}", TAG)
        // Gives null when nothing is stored or when the stored string matches neither known
        // language key.
        return language
    }

    /**
     * Unlike the commit()-based setters above, apply() is asynchronous and returns no success
     * flag.
     */
    override fun setOldToNewDBTransferred(status: Boolean) {
        preferences
            .edit()
            .putBoolean(OLD_TO_NEW_NOTES_STATUS_KEY, status)
            .apply()
    }

    override fun isOldToNewDBTransferred(): Boolean {
        return preferences
            .getBoolean(OLD_TO_NEW_NOTES_STATUS_KEY, false)
    }

    // Cached selected language, kept in sync with the stored preference
    private var language: AppLanguage? = when (preferences.getString(LANGUAGE_KEY, null)) {
        // This initializer runs before the init block below, because property initializers and
        // init blocks run in declaration order; for example, a stored ENGLISH key yields ENGLISH
        // at construction.
        AppLanguage.SPANISH.key -> {
            AppLanguage.SPANISH
        }
        AppLanguage.ENGLISH.key -> {
            AppLanguage.ENGLISH
        }
        else -> {
            null
        }
    }

    init {
        // The listener is called for changes to any key in this file, including writes made
        // through other handles to the same file, and only LANGUAGE_KEY triggers a refresh of the
        // cache.
        preferences.registerOnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (key == LANGUAGE_KEY) {
                language = when (sharedPreferences.getString(LANGUAGE_KEY, null)) {
                    AppLanguage.SPANISH.key -> {
                        AppLanguage.SPANISH
                    }
                    AppLanguage.ENGLISH.key -> {
                        AppLanguage.ENGLISH
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "PreferencesRepositoryImpl"

        const val PREFERENCES_FILE = "com.britevo.aidsinfoapp_preferences"
        const val ENCRYPTED_PREFERENCES_FILE =
            "com.britevo.aidsinfoapp_encrypted_preferences"
        const val LANGUAGE_KEY = "SELECTED_LANGUAGE"

        const val OLD_TO_NEW_NOTES_STATUS_KEY = "OldToNewDBStatus"
    }
}
