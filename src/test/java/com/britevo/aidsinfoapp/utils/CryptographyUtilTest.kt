package com.britevo.aidsinfoapp.utils

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.britevo.aidsinfoapp.host.AndroidKeyStoreStub
import com.britevo.aidsinfoapp.repositories.prefs.EncryptedPreferencesRepositoryImpl
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The encrypt/decrypt round trip ClinicInfoApplication.onCreate runs, over real
 * EncryptedSharedPreferences whose master key lives in the in-memory Android Keystore stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CryptographyUtilTest {

    @Before
    fun setUp() = AndroidKeyStoreStub.install()

    @After
    fun tearDown() = AndroidKeyStoreStub.uninstall()

    /** Opens the app's encrypted preferences file the way the app does, from disk each time. */
    private fun openRepository(): EncryptedPreferencesRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        // Same schemes and file as the app, so a reopen reads what the first repository wrote.
        val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        val preferences = EncryptedSharedPreferences.create(
            context,
            PreferencesRepositoryImpl.ENCRYPTED_PREFERENCES_FILE,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
        return EncryptedPreferencesRepositoryImpl(preferences)
    }

    @Test
    fun encryptDecryptRoundTripReusesStoredKeyAndIv() {
        val repository = openRepository()
        val encrypted = CryptographyUtil(repository).encryptText("123")
        // The key and IV are read after the first encryptText, which stored them.
        val key = repository.getCipherKey()
        val iv = repository.getCipherInitializationVector()
        assertFalse(key.isNullOrEmpty())
        assertFalse(iv.isNullOrEmpty())
        // encryptText returns its input on any failure, so a changed text means it really encrypted.
        assertNotEquals("123", encrypted)

        // A second util over the reopened preferences finds the pair and must not make a new one.
        val reopened = openRepository()
        val util = CryptographyUtil(reopened)
        // With the stored key and IV reused, the same input gives the same ciphertext; a new pair
        // would change it.
        assertEquals(encrypted, util.encryptText("123"))
        assertEquals(key, reopened.getCipherKey())
        assertEquals(iv, reopened.getCipherInitializationVector())
        assertEquals("123", util.decryptText(encrypted))
    }
}
