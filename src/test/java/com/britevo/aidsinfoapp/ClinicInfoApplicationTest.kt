package com.britevo.aidsinfoapp

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.security.crypto.MasterKey
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.host.ContentApiServer
import com.britevo.aidsinfoapp.repositories.network.VersioningApiClient
import com.britevo.aidsinfoapp.repositories.prefs.EncryptedPreferencesRepository
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugsDetailViewModel
import com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView.DrugsDetailWebViewModel
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsViewModel
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.ClinicalTrialViewModel
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossaryViewModel
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsViewModel
import com.britevo.aidsinfoapp.ui.guidelines.bookParts.BookPartsViewModel
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.BookPartWebViewModel
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll.GuidelinesViewModel
import com.britevo.aidsinfoapp.ui.main.MainViewModel
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteViewModel
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsViewModel
import com.britevo.aidsinfoapp.ui.other.bookmarks.BookmarksViewModel
import com.britevo.aidsinfoapp.ui.other.notes.NotesViewModel
import com.britevo.aidsinfoapp.ui.other.settings.SettingsViewModel
import com.britevo.aidsinfoapp.utils.AlertReceiver
import com.britevo.aidsinfoapp.workmanagers.CacheCountriesWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheDictionariesWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheDrugDetailsWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheDrugsWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheFdaWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheGlossariesWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheGuidelineBookPartsWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheGuidelineDetailsWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheGuidelinesWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheLinksWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheStatesWorkManager
import com.britevo.aidsinfoapp.workmanagers.ConvertBookPartsToTextWorkManager
import com.britevo.aidsinfoapp.workmanagers.FinalWorkManager
import com.britevo.aidsinfoapp.workmanagers.OldToNewDBWorkManager
import com.britevo.aidsinfoapp.workmanagers.ReloadAlertsWorkManager
import com.britevo.aidsinfoapp.workmanagers.StartWorkManager
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit

/**
 * ClinicInfoApplication started by Robolectric from the manifest: Koin, the alert receiver and the
 * startup encryption, then every view model and every worker as the app obtains them from Koin.
 */
@RunWith(AppTestRunner::class)
class ClinicInfoApplicationTest {

    companion object {
        private val server = ContentApiServer()
        private lateinit var standInUrl: String

        /** Runs before Robolectric creates the application, so the base URLs already point here. */
        @BeforeClass
        @JvmStatic
        fun pointBaseUrlsAtStandIn() {
            standInUrl = server.start()
            System.setProperty("BASIC_URL", standInUrl)
            System.setProperty("OLD_API_BASIC_URL", standInUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsKoinEnablesAlertReceiverAndRunsEncryptionRoundTrip() {
        assertTrue(app is ClinicInfoApplication)
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, AlertReceiver::class.java))
        )
        // The round trip in onCreate made and stored the cipher key and IV, under a master key
        // that really is in the keystore.
        val preferences = koin.get<EncryptedPreferencesRepository>()
        assertFalse(preferences.getCipherKey().isNullOrEmpty())
        assertFalse(preferences.getCipherInitializationVector().isNullOrEmpty())
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        assertTrue(keyStore.containsAlias(MasterKey.DEFAULT_MASTER_KEY_ALIAS))
        assertTrue(ShadowLog.getLogs().none { it.msg.orEmpty().contains("cannot use Android Keystore") })

        assertEquals(standInUrl, koin.get<Retrofit>(named("newApi")).baseUrl().toString())
        assertEquals(standInUrl, koin.get<Retrofit>(named("oldApi")).baseUrl().toString())
        // Gson turns the stand-in's JSON into the model.
        val version = runBlocking { koin.get<VersioningApiClient>().getAppVersionSuspend() }
        assertEquals(30, version.body()?.ANDROID?.recommendVersion)
    }

    @Test
    fun koinGivesEveryViewModelWithTheScreensParameters() {
        listOf(
            MainViewModel::class, GuidelinesViewModel::class, BookPartsViewModel::class,
            BookPartWebViewModel::class, DrugsViewModel::class, DrugsDetailViewModel::class,
            DrugsDetailWebViewModel::class, ClinicalTrialViewModel::class, GlossaryViewModel::class,
            GlossaryDetailsViewModel::class, NotesViewModel::class, BookmarksViewModel::class,
            SettingsViewModel::class, AddEditNoteViewModel::class, AlertsViewModel::class,
        ).forEach { type ->
            val viewModel: ViewModel = koin.get(type, null) { parametersOf(app.resources) }
            assertTrue(type.isInstance(viewModel))
        }
    }

    @Test
    fun workManagerCreatesEveryWorkerThroughKoin() {
        // First use: WorkManager initialises itself from the Application's Configuration.Provider.
        val workManager = WorkManagerImpl.getInstance(app)
        try {
            val configuration = workManager.configuration
            assertSame(koin.get<ThreadPoolExecutor>(), configuration.executor)
            assertTrue(configuration.workerFactory is KoinWorkerFactory)
            listOf(
                StartWorkManager::class, ReloadAlertsWorkManager::class, CacheDrugsWorkManager::class,
                CacheDictionariesWorkManager::class, CacheCountriesWorkManager::class,
                CacheStatesWorkManager::class, CacheGuidelinesWorkManager::class,
                CacheGuidelineDetailsWorkManager::class, CacheGuidelineBookPartsWorkManager::class,
                CacheDrugDetailsWorkManager::class, ConvertBookPartsToTextWorkManager::class,
                CacheLinksWorkManager::class, CacheGlossariesWorkManager::class,
                OldToNewDBWorkManager::class, CacheFdaWorkManager::class, FinalWorkManager::class,
            ).forEach { type ->
                val parameters = WorkerParameters(
                    UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1,
                    configuration.executor, workManager.workTaskExecutor, configuration.workerFactory,
                    WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
                    WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor)
                )
                val worker: ListenableWorker? = configuration.workerFactory
                    .createWorkerWithDefaultFallback(app, type.java.name, parameters)
                assertTrue("${type.simpleName}: $worker", type.isInstance(worker))
            }
        } finally {
            // WorkManager keeps its instance in a static; the next test's application needs its own.
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance")
                .apply { isAccessible = true }.set(null, null)
        }
    }
}
