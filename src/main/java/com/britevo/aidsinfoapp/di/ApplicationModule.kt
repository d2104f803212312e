package com.britevo.aidsinfoapp.di

import android.app.AlarmManager
import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.britevo.aidsinfoapp.repositories.prefs.EncryptedPreferencesRepository
import com.britevo.aidsinfoapp.repositories.prefs.EncryptedPreferencesRepositoryImpl
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepositoryImpl
import com.britevo.aidsinfoapp.utils.CryptographyUtil
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * App-wide singles: the shared thread pool and IO dispatcher, both preference stores, the
 * cryptography helper and the AlarmManager.
 */
val applicationModule = module {
    // One pool for Room and WorkManager. RoomDatabaseDefinition asks for it by name and
    // ClinicInfoApplication without one, so the unqualified binding hands out the same instance.
    single(named("ThreadPoolExecutor")) {
        val threads = maxOf(2, Runtime.getRuntime().availableProcessors())
        ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS, LinkedBlockingQueue())
    }
    single { get<ThreadPoolExecutor>(named("ThreadPoolExecutor")) }

    single<CoroutineDispatcher>(named("IODispatcher")) { Dispatchers.IO }

    // The master key lives in the Android Keystore; the file holds only the encrypted cipher key
    // and IV that CryptographyUtil uses for notes.
    single {
        val masterKey = MasterKey.Builder(androidContext())
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            androidContext(),
            PreferencesRepositoryImpl.ENCRYPTED_PREFERENCES_FILE,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }
    single<EncryptedPreferencesRepository> { EncryptedPreferencesRepositoryImpl(get()) }
    single<PreferencesRepository> { PreferencesRepositoryImpl(androidContext()) }
    single { CryptographyUtil(get()) }

    single { androidContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager }
}
