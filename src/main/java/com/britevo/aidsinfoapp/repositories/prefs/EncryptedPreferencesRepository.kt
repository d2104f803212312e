/*
 * Contract for storing and reading back a cipher key and initialization vector as strings.
 */
package com.britevo.aidsinfoapp.repositories.prefs

interface EncryptedPreferencesRepository {

    fun getCipherKey(): String?
    fun saveCipherKey(text: String)

    fun getCipherInitializationVector(): String?
    fun saveCipherInitializationVector(text: String)
}
