package com.britevo.aidsinfoapp

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.britevo.aidsinfoapp.di.applicationModule
import com.britevo.aidsinfoapp.di.repositoryModule
import com.britevo.aidsinfoapp.di.networkModule
import com.britevo.aidsinfoapp.di.roomModule
import com.britevo.aidsinfoapp.di.viewModelModule
import com.britevo.aidsinfoapp.di.workManagers
import com.britevo.aidsinfoapp.utils.AlertReceiver
import com.britevo.aidsinfoapp.utils.CryptographyUtil
import java.util.concurrent.ThreadPoolExecutor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.environmentProperties

class ClinicInfoApplication : Application(), Configuration.Provider, KoinComponent {
    private val executor: ThreadPoolExecutor by inject()
    private val cryptographyUtil: CryptographyUtil by inject()

    override fun onCreate() {
        super.onCreate()
        // Koin must start first: the `by inject()` properties resolve on first access, and the
        // lines below read cryptographyUtil.
        setupKoin()

        // Forces the light theme whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val receiver = ComponentName(this, AlertReceiver::class.java)
        // Turns AlertReceiver on at runtime. DONT_KILL_APP stops the change from ending the
        // running process.
        packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // One encrypt/decrypt round trip at startup; both results are thrown away.
        val en = cryptographyUtil.encryptText("123")
        cryptographyUtil.decryptText(en)
    }

    /**
     * WorkManager asks for this configuration itself. The executor comes from Koin, so this works
     * only after setupKoin has run. The Koin worker factory lets WorkManager build workers through
     * Koin, so workers declared in workManagers get their dependencies injected.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setExecutor(executor)
            .setWorkerFactory(KoinWorkerFactory())
            .build()

    private fun setupKoin() {
        startKoin {
            androidContext(this@ClinicInfoApplication)
            // System properties such as BASIC_URL / OLD_API_BASIC_URL override the BuildConfig
            // base URLs (networkModule reads them as Koin properties), e.g. to use a local server.
            environmentProperties()
            modules(
                listOf(
                    applicationModule,
                    roomModule,
                    workManagers,
                    viewModelModule,
                    networkModule,
                    repositoryModule,
                )
            )
        }
    }

    companion object {
        private const val TAG = "ClinicInfoApplication"
    }
}
