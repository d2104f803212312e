package com.britevo.aidsinfoapp

import android.content.ComponentName
import android.content.pm.PackageManager
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.repositories.network.VersioningApiClient
import com.britevo.aidsinfoapp.utils.AlertReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * ClinicInfoApplication started by Robolectric from the manifest: Koin with the base URLs of the
 * content API, and the alert receiver.
 */
@RunWith(AppTestRunner::class)
class ClinicInfoApplicationTest {

    /**
     * Set before the application starts and read by the test to compare both base URLs.
     */
    companion object {
        private lateinit var standInUrl: String

        /** Runs before Robolectric creates the application, so the base URLs already point here. */
        @BeforeClass
        @JvmStatic
        fun pointBaseUrlsAtStandIn() {
            standInUrl = AppHarness.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() = AppHarness.stopServer()
    }

    /**
     * Read on each use, since Robolectric gives every test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    /**
     * Each test's application starts Koin again; stopping it here means the next start does not
     * find one already running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsKoinEnablesAlertReceiverAndPointsTheApisAtTheConfiguredUrl() {
        assertTrue(app is ClinicInfoApplication)
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, AlertReceiver::class.java))
        )
        // Both named Retrofit instances must carry the URL the server was started on.
        assertEquals(standInUrl, koin.get<Retrofit>(named("newApi")).baseUrl().toString())
        assertEquals(standInUrl, koin.get<Retrofit>(named("oldApi")).baseUrl().toString())
        // Gson turns the stand-in's JSON into the model.
        val version = runBlocking { koin.get<VersioningApiClient>().getAppVersionSuspend() }
        // 30 is the value in the server's version JSON; a missing body or field gives null and
        // fails the comparison instead of throwing.
        assertEquals(30, version.body()?.ANDROID?.recommendVersion)
    }
}
