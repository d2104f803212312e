/*
 * Keeps the cipher key and the initialization vector as strings in an EncryptedSharedPreferences
 * instance supplied by the caller, each under its own fixed preference name. Reads and writes of
 * the two values are independent of each other.
 */
package com.britevo.aidsinfoapp.repositories.prefs

import androidx.security.crypto.EncryptedSharedPreferences

class EncryptedPreferencesRepositoryImpl(
    private val encryptedSharedPreferences: EncryptedSharedPreferences
) : EncryptedPreferencesRepository {

    override fun getCipherKey(): String? {
        // Returns an empty string, not null, when nothing has been saved yet, so callers cannot
        // use null to detect that no key exists.
        return encryptedSharedPreferences.getString(CIPHER_KEY, "")
    }

    override fun saveCipherKey(text: String) {
        // apply() writes asynchronously and reports no failure, so a save gives the caller nothing
        // to check.
        encryptedSharedPreferences.edit()
            .putString(CIPHER_KEY, text)
            .apply()
    }


    override fun getCipherInitializationVector(): String? {
        return encryptedSharedPreferences.getString(CIPHER_INITIALIZATION_VECTOR_KEY, "")
    }

    override fun saveCipherInitializationVector(text: String) {
        encryptedSharedPreferences.edit()
            .putString(CIPHER_INITIALIZATION_VECTOR_KEY, text)
            .apply()
    }

    companion object {
        private const val CIPHER_KEY: String = "cipher_key"
        private const val CIPHER_INITIALIZATION_VECTOR_KEY: String = "cipher_initialization_vector_key"
    }
}
