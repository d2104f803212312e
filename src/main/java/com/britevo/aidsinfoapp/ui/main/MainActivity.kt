/*
 * Hosts the main screen: a four-page ViewPager2 of home, guidelines, drugs and glossary fragments,
 * switched by a bottom navigation bar, with the UI language read from saved preferences before the
 * activity's context is attached. onCreate only inflates the layout; once started it wires the
 * pager, listeners, crash handler and keyboard listener and then calls the view model's start, and
 * once resumed it subscribes to view-model flows that can trigger caching, messages and alert
 * reloads. Caching enqueues a unique WorkManager chain of staged requests and observes most of
 * them, turning each success into a step of a progress window and each failure into a snackbar.
 * The public open and show methods defer their work until the activity is resumed, and several
 * share cancellable jobs so only the latest request of a kind runs. Back presses go only to a
 * registered listener, and low-memory callbacks can warn with the current free memory.
 */
package com.britevo.aidsinfoapp.ui.main

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.ActivityMainBinding
import com.britevo.aidsinfoapp.ui.drugs.drugsBase.BaseDrugsFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossariesBase.BaseGlossaryFragment
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesBase.BaseGuidelineFragment
import com.britevo.aidsinfoapp.ui.home.baseHome.BaseHomeFragment
import com.britevo.aidsinfoapp.ui.main.baseNavigation.PagerAdapter
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.includes.BackListener
import com.britevo.aidsinfoapp.utils.invisible
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.showMessageSnackBar
import com.britevo.aidsinfoapp.utils.visible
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
import com.britevo.aidsinfoapp.workmanagers.StartWorkManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Other screens reach this activity through its public methods and the three public base
 * fragments. Every UI access goes through the nullable binding with safe calls, so any such call
 * made while binding is null does nothing.
 */
class MainActivity : AppCompatActivity(), KoinComponent {
    companion object {
        private const val TAG = "MainActivity"
        /**
         * Number of caching steps the progress bar is divided into; it is used only to derive
         * PROGRESS_PERCENT_ADD.
         */
        private const val WORK_MANAGERS_COUNT = 11
        /**
         * Integer division: 100 / 11 gives 9, so each reported step moves the bar by 9 percent and
         * the remainder is dropped.
         */
        private const val PROGRESS_PERCENT_ADD = 100 / WORK_MANAGERS_COUNT
        /**
         * Base height for keyboard detection; the layout listener adds 48 to it, so a loss of 148
         * dp or more of visible window height counts as an open keyboard.
         */
        private const val DEFAULT_KEYBOARD_HEIGHT_DP = 100
        private const val SWIPE_DISTANCE = 500f
        /**
         * Threshold compared against availableMemoryInMB in onTrimMemory; at 50 MB or more free,
         * no message is shown.
         */
        private const val FREE_RAM_LIMIT_FOR_MESSAGE_IN_MB = 50L
        /**
         * Maps each bottom navigation menu id (value) to its ViewPager2 position (index). The
         * index order must match the order of the fragment list given to PagerAdapter in initUI:
         * home 0, guidelines 1, drugs 2, glossary 3.
         */
        enum class Tabs(val value: Int, val index: Int) {
            HOME(R.id.home_page, 0),
            GUIDELINES(R.id.guidelines_page, 1),
            DRUGS(R.id.drugs_page, 2),
            GLOSSARY(R.id.glossary_page, 3)
        }
    }
    /**
     * Resolved through Koin with the activity's resources passed as a parameter. The delegate is
     * lazy, so the view model is created on first access, which happens inside the coroutines
     * launched from onCreate.
     */
    internal val viewModel: MainViewModel by viewModel { parametersOf(resources) }
    /**
     * Set in onCreate; all later UI code reads it through safe calls.
     */
    var binding: ActivityMainBinding? = null
    private var pagerAdapter: PagerAdapter? = null
    /**
     * The four page fragments are created once, when the activity instance is constructed, and the
     * single PagerAdapter built in initUI reuses them.
     */
    private val baseHomeFragment = BaseHomeFragment.newInstance()
    val baseGuidelineFragment = BaseGuidelineFragment.newInstance()
    val baseGlossaryFragment = BaseGlossaryFragment.newInstance()
    val baseDrugsFragment = BaseDrugsFragment.newInstance()

    /**
     * Root of the content layout. It is assigned in setKeyboardVisibilityListener before the
     * layout listener is registered; because it is lateinit, reading it earlier would throw.
     */
    private lateinit var parentView: View
    /**
     * Last keyboard state seen by globalLayoutListener; it is written only when that state
     * changes.
     */
    private var reyboardAlreadyOpen: Boolean = false
    /**
     * Readable from outside but set only through setBackButtonClickListener; onBackPressed
     * forwards every back press to it.
     */
    var backListener: BackListener? = null
        private set
    /**
     * Running caching progress in percent. startCaching resets it to 0, and each
     * showCachingProgress call adds PROGRESS_PERCENT_ADD, whether or not the window is visible.
     */
    private var progressPercent = 0

    /**
     * Kept so that setupUncaughtExceptionHandler installs its handler at most once per activity
     * instance.
     */
    private var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Each job field holds the most recent coroutine of its kind, so the next request of that kind
     * can cancel it before launching a new one.
     */
    private var subscribeJob: Job? = null
    private var initUIJob: Job? = null
    private var openDataJob: Job? = null
    private var startCachingJob: Job? = null
    private var reloadAlertsJob: Job? = null
    private var setUpLanguageJob: Job? = null

    // CUSTOM =========================================================================================
    override fun attachBaseContext(context: Context) {
        // Runs before onCreate. The locale is applied to the incoming base context, because the
        // activity's own resources are not set up until super.attachBaseContext returns.
        val baseWithLocaleChanged = context.setAppLocale()
        super.attachBaseContext(ContextWrapper(baseWithLocaleChanged))
    }

    /**
     * Member extension: inside it, getSharedPreferences, resources and createConfigurationContext
     * resolve to the receiver Context, not to the activity. It reads SELECTED_LANGUAGE from the
     * app's preferences file and returns a new context configured for that language.
     */
    fun Context.setAppLocale(): Context {
        val prefs = getSharedPreferences("com.britevo.aidsinfoapp_preferences", MODE_PRIVATE)
        val languageName = prefs.getString("SELECTED_LANGUAGE", null)
        // Only the Spanish key selects Spanish. The English key and every other value, including a
        // missing one (null), give ENGLISH, so the last two branches produce the same result.
        val currentLanguage = if (languageName == AppLanguage.SPANISH.key) {
            AppLanguage.SPANISH
        } else if (languageName == AppLanguage.ENGLISH.key) {
            AppLanguage.ENGLISH
        } else {
            AppLanguage.ENGLISH
        }
        // The locale is built from the enum's key alone, with no country part.
        val locale = Locale(currentLanguage.key)

        // This changes the process-wide default locale, so Locale-dependent formatting anywhere in
        // the app follows it, not only this context.
        Locale.setDefault(locale)

        // setLayoutDirection chooses left-to-right or right-to-left from the locale.
        // createConfigurationContext then returns a context whose resources resolve against this
        // configuration, and attachBaseContext uses that context as the activity's base.
        val config = resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        return this.createConfigurationContext(config)
    }

    /**
     * Any language change still waiting is cancelled first. If this is called twice while the
     * activity is paused, only the last language reaches applyChangeLanguage, which receives the
     * coroutine scope.
     */
    fun changeLanguage(language: AppLanguage) {
        setUpLanguageJob?.cancel()
        setUpLanguageJob = lifecycleScope.launchWhenResumed {
            applyChangeLanguage(this, language)
        }
    }

    // LIFECYCLE ======================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // onCreate itself only inflates and sets the layout. All other setup is deferred into two
        // lifecycle-bound coroutines: one runs when the activity is started and one when it is
        // resumed.
        logDebug("onCreate", TAG)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        this.setContentView(binding?.root)
        // On a new activity instance these job fields are still null, so the cancel calls do
        // nothing.
        initUIJob?.cancel()
        // Order matters here. The pager and bottom navigation are wired first. The crash handler,
        // button listeners and keyboard listener follow, and viewModel.start() runs only after all
        // views and listeners are in place.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
            // This comes after initUI so that, by the time the handler can show its snackbar,
            // rootLayout belongs to a binding that has already been attached.
            setupUncaughtExceptionHandler()
            initListeners()
            setKeyboardVisibilityListener()
            viewModel.start()
        }
        subscribeJob?.cancel()
        // Flows are subscribed only once the activity is resumed, so their first emissions are
        // handled while the screen is in the foreground.
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }

    /**
     * Subscribes to four view-model flows, passing each to the launch helper with lifecycleScope.
     * Each handler defers its UI work with launchWhenResumed, so values that arrive while the
     * activity is paused wait until it resumes.
     */
    private fun subscribe() {
        logDebug("subscribe", TAG)
        viewModel.resolutionFlow.onEach {
            // A new coroutine is started for each resolution value and none of them is cancelled,
            // so every pending value is handled once the activity resumes.
            lifecycleScope.launchWhenResumed {
                handleResolution(this, it, this@MainActivity)
            }
        }.launch(lifecycleScope)

        viewModel.getReloadAlerts().onEach {
            // Unlike resolutions, only the latest reload-alerts value is kept: a newer emission
            // cancels the one still waiting.
            reloadAlertsJob?.cancel()
            reloadAlertsJob = lifecycleScope.launchWhenResumed {
                enqueueReloadAlerts(this, it, this@MainActivity)
            }
        }.launch(lifecycleScope)

        viewModel.startCachingFlow.onEach {
            // The flag is cleared after every emission, so a true value starts caching once rather
            // than staying set.
            if (it) { startCaching() }
            viewModel.setStartCaching(false)
        }.launch(lifecycleScope)

        viewModel.showMessageFlow.onEach {
            // Each message waits for resume before showViewModelMessage displays it. No job is
            // kept, so a later message never cancels an earlier one.
            lifecycleScope.launchWhenResumed {
                showViewModelMessage(it, this@MainActivity)
            }
        }.launch(lifecycleScope)
    }

    private fun setupUncaughtExceptionHandler() {
        logDebug("setupUncaughtExceptionHandler", TAG)
        // The handler is installed only once per activity instance. It replaces the process-wide
        // default handler, so uncaught exceptions on any thread are logged and shown as a snackbar
        // before going on to the previous handler.
        if (uncaughtExceptionHandler == null) {
            // Captured before the replacement, so the new handler ends by calling whatever handler
            // was installed before, if any.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, exception ->
                logError("UncaughtExceptionHandler error in thread: ${thread.name} $exception", TAG)
                binding?.rootLayout.showMessageSnackBar(resources.getString(R.string.error_data_incorrect))
                previousHandler?.uncaughtException(thread, exception)
            }
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
        }
    }

    // START ==========================================================================================
    private fun initUI() {
        // The adapter is built only once and reused on later runs. The order of the fragment list
        // fixes the page indices 0 to 3 that Tabs relies on.
        logDebug("initUI", TAG)
        if (pagerAdapter == null) {
            pagerAdapter = PagerAdapter(listOf(baseHomeFragment, baseGuidelineFragment, baseDrugsFragment, baseGlossaryFragment), supportFragmentManager, lifecycle)
        }

        binding?.viewPager?.adapter = pagerAdapter
        binding?.viewPager?.apply {
            // With four pages, a limit of 4 keeps every page within the retained range, so no page
            // is dropped when the user scrolls away from it.
            this.offscreenPageLimit = 4
            this.registerOnPageChangeCallback(PagerPageChangeCallback(this, this@MainActivity))
            // Pages shrink horizontally while they move: scaleX = max(0.95, 1 - |position|). At
            // position 0 the scale is 1, at 0.03 it is 0.97, and from 0.05 to 1 it stays at 0.95.
            // Pages below -1 also get 0.95, while pages above 1 keep their last scale.
            this.setPageTransformer { page, position ->
                if (position <= 1.0f) {
                    page.scaleX = maxOf(0.95f, 1 - Math.abs(position))
                }
            }
            // touch handling on the pager's inner RecyclerView
            this.getChildAt(0).apply {
                this.setOnTouchListener(SwipeTouchListener())
            }
        }

        // Maps the selected menu id to its pager position from Tabs. Returning true marks the item
        // as selected, even for an id not listed here, in which case the page does not change.
        binding?.bottomNavigation?.setOnItemSelectedListener {
            logDebug("setOnItemSelectedListener: ${it.itemId}", TAG)
            when (it.itemId) {
                R.id.home_page -> {
                    binding?.viewPager?.setCurrentItem(Tabs.HOME.index)
                }
                R.id.guidelines_page -> {
                    binding?.viewPager?.setCurrentItem(Tabs.GUIDELINES.index)
                }
                R.id.drugs_page -> {
                    binding?.viewPager?.setCurrentItem(Tabs.DRUGS.index)
                }
                R.id.glossary_page -> {
                    binding?.viewPager?.setCurrentItem(Tabs.GLOSSARY.index)
                }
            }
            true
        }
    }

    fun initListeners() {
        // Wires the two buttons of the caching window.
        logDebug("initListeners", TAG)
        binding?.hideLoadBar?.setOnClickListener {
            // This only hides the window. Enqueued caching work keeps running, and progressPercent
            // keeps counting in the background.
            hideCachingProgress()
        }
        binding?.fullCache?.setOnClickListener {
            // Cancelling startCachingJob stops only that coroutine; WorkManager work already
            // enqueued under the name cache is not cancelled by it.
            startCachingJob?.cancel()
            viewModel.fullCache()
        }
    }

    // WORK ===========================================================================================
    fun enablePagerScroll(isEnabled: Boolean) {
        // Deferred until the activity is resumed; applyPagerScroll receives the coroutine scope
        // and the flag. No job is kept, so every call runs.
        lifecycleScope.launchWhenResumed {
            applyPagerScroll(this, isEnabled)
        }
    }

    fun showProgress() {
        // Both showProgress and hideProgress wait for resume and keep no job, so neither cancels a
        // pending call of the other.
        lifecycleScope.launchWhenResumed {
            binding?.progress?.let {
                it.visible()
            }
        }
    }

    fun hideProgress() {
        lifecycleScope.launchWhenResumed {
            binding?.progress?.let {
                it.gone()
            }
        }
    }

    fun openTab(id: Int) {
        // openTab keeps no job, so every tab request is applied once the activity is resumed.
        lifecycleScope.launchWhenResumed {
            applyTab(this, id)
        }
    }

    fun openDrug(drugId: Int) {
        // openDrug, openGlossary and openBookPart share openDataJob, so a new open request cancels
        // any earlier one still waiting. For example, calling openDrug(5) and then openGlossary(7)
        // while paused leaves only the glossary to open on resume.
        openDataJob?.cancel()
        openDataJob = lifecycleScope.launchWhenResumed {
            applyDrug(this, drugId)
        }
    }

    fun openGlossary(glossaryId: Int) {
        openDataJob?.cancel()
        openDataJob = lifecycleScope.launchWhenResumed {
            applyGlossary(this, glossaryId)
        }
    }

    fun openBookPart(bookPartId: String, isBriefVersion: Boolean, fromFragment: FromFragment) {
        openDataJob?.cancel()
        openDataJob = lifecycleScope.launchWhenResumed {
            // isBriefVersion and fromFragment are passed unchanged to applyBookPart together with
            // the scope.
            applyBookPart(this, bookPartId, isBriefVersion, fromFragment)
        }
    }

    // Enqueues the full caching chain and observes the state of each step
    fun startCaching() {
        // Each run starts from a hidden window and a zero counter. The previous coroutine is
        // cancelled first, but that does not cancel WorkManager work it enqueued.
        logDebug("startCaching", TAG)
        startCachingJob?.cancel()
        startCachingJob = lifecycleScope.launch {
            hideCachingProgress()
            progressPercent = 0

            // Every request shares this constraint, so a worker waits while the device reports low
            // storage.
            val constraints = Constraints
                .Builder()
                .setRequiresStorageNotLow(true)
                .build()

            // Every request uses linear backoff with a 1 second base. The backoff applies only
            // when a worker asks to be retried, and WorkManager raises delays below its minimum
            // backoff to that minimum.
            val cacheDrugsWorkManager = OneTimeWorkRequestBuilder<CacheDrugsWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheDictionariesWorkManager = OneTimeWorkRequestBuilder<CacheDictionariesWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheCountriesWorkManager = OneTimeWorkRequestBuilder<CacheCountriesWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheStatesWorkManager = OneTimeWorkRequestBuilder<CacheStatesWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheGuidelinesWorkManager = OneTimeWorkRequestBuilder<CacheGuidelinesWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheGuidelineDetailsWorkManager = OneTimeWorkRequestBuilder<CacheGuidelineDetailsWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheGuidelineBookPartsWorkManager = OneTimeWorkRequestBuilder<CacheGuidelineBookPartsWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheDrugDetailsWorkManager = OneTimeWorkRequestBuilder<CacheDrugDetailsWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val convertBookPartsToTextWorkManager = OneTimeWorkRequestBuilder<ConvertBookPartsToTextWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheLinksWorkManager = OneTimeWorkRequestBuilder<CacheLinksWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheGlossariesWorkManager = OneTimeWorkRequestBuilder<CacheGlossariesWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val finalWorkManager = OneTimeWorkRequestBuilder<FinalWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

            val startWorkManager = OneTimeWorkRequestBuilder<StartWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val oldToNewDBWorkManager = OneTimeWorkRequestBuilder<OldToNewDBWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val cacheFdaWorkManager = OneTimeWorkRequestBuilder<CacheFdaWorkManager>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()


            // Enqueued as unique work named cache with REPLACE, so a new run cancels and replaces
            // any unfinished earlier chain. The stages run in order: start; then guidelines,
            // drugs, dictionaries and glossaries in parallel; then book parts, drug details and
            // guideline details; then countries, states, links and book-part text conversion; then
            // oldToNewDB, final and FDA one after another. A request starts only after all of its
            // prerequisites succeed.
            WorkManager
                .getInstance(applicationContext)
                .beginUniqueWork("cache", ExistingWorkPolicy.REPLACE, startWorkManager)
                .then(listOf(cacheGuidelinesWorkManager, cacheDrugsWorkManager, cacheDictionariesWorkManager, cacheGlossariesWorkManager))
                .then(listOf(cacheGuidelineBookPartsWorkManager, cacheDrugDetailsWorkManager, cacheGuidelineDetailsWorkManager))
                .then(listOf(cacheCountriesWorkManager, cacheStatesWorkManager, cacheLinksWorkManager, convertBookPartsToTextWorkManager))
                .then(oldToNewDBWorkManager)
                .then(finalWorkManager)
                .then(cacheFdaWorkManager)
                .enqueue()

            // START
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(startWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        // Each observer is bound to this activity's lifecycle, so it gets states
                        // only while the activity is started and is removed when it is destroyed.
                        // FAILED shows the bad-data snackbar, and SUCCEEDED of the start request
                        // opens the caching window.
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("startWorkManager RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("startWorkManager BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("startWorkManager ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("startWorkManager CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("startWorkManager FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("startWorkManager SUCCEEDED", TAG)
                                // This is the only step that passes openWindow = true. If the
                                // window is still hidden, the call advances the counter without
                                // drawing it and then makes the window visible.
                                showCachingProgress(resources.getString(R.string.caching_in_progress), true)
                            }
                        }

                    } else {
                        logError("startWorkManager == null", TAG)
                    }
                }
            // The observers from here on follow one pattern: success calls showCachingProgress
            // with that step's string and openWindow false, and failure shows the bad-data
            // snackbar. Steps in the same stage finish in any order, so the text shown belongs to
            // whichever step succeeded last, while the bar grows by 9 per step.
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheGlossariesWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheGlossary RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheGlossary BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheGlossary ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheGlossary CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheGlossary FAILED", TAG)
                                // WorkManager marks every request that depends on a failed one as
                                // FAILED too. One failure can therefore be followed by failure
                                // reports from later observers, each showing the snackbar again.
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheGlossary SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_11), false)
                            }
                        }

                    } else {
                        logError("cacheGlossary == null", TAG)
                    }
                }

            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheDrugsWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheDrugs RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheDrugs BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheDrugs ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheDrugs CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheDrugs FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheDrugs SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_1), false)
                            }
                        }
                    } else {
                        logError("cacheDrugs == null", TAG)
                    }
                }
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheDictionariesWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheDictionary RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheDictionary BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheDictionary ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheDictionary CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheDictionary FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheDictionary SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_2), false)
                            }
                        }
                    } else {
                        logError("cacheDictionary == null", TAG)
                    }
                }

            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheGuidelinesWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheGuidelines RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheGuidelines BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheGuidelines ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheGuidelines CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheGuidelines FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheGuidelines SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_5), false)
                            }
                        }
                    } else {
                        logError("cacheGuidelines == null", TAG)
                    }
                }
            // Countries, states, links and text conversion form the fourth stage, so these
            // observers see RUNNING only after all three third-stage requests have succeeded.
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheCountriesWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheCountries RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheCountries BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheCountries ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheCountries CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheCountries FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheCountries SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_3), false)
                            }
                        }
                    } else {
                        logError("cacheCountries == null", TAG)
                    }
                }
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheStatesWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheStates RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheStates BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheStates ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheStates CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheStates FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheStates SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_4), false)
                            }
                        }
                    } else {
                        logError("cacheStates == null", TAG)
                    }
                }
            // Guideline details, book parts and drug details form the third stage, which starts
            // only when all four second-stage requests have succeeded.
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheGuidelineDetailsWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheGuidelineDetails RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheGuidelineDetails BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheGuidelineDetails ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheGuidelineDetails CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheGuidelineDetails FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheGuidelineDetails SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_6), false)
                            }
                        }
                    } else {
                        logError("cacheGuidelineDetails == null", TAG)
                    }
                }
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheGuidelineBookPartsWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheGuidelineBookParts RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheGuidelineBookParts BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheGuidelineBookParts ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheGuidelineBookParts CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheGuidelineBookParts FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheGuidelineBookParts SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_7), false)
                            }
                        }
                    } else {
                        logError("cacheGuidelineBookParts == null", TAG)
                    }
                }
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheDrugDetailsWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheDrugDetails RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheDrugDetails BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheDrugDetails ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheDrugDetails CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheDrugDetails FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheDrugDetails SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_8), false)
                            }
                        }
                    } else {
                        logError("cacheDrugDetails == null", TAG)
                    }
                }
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(cacheLinksWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("cacheLinks RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("cacheLinks BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("cacheLinks ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("cacheLinks CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("cacheLinks FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("cacheLinks SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_10), false)
                            }
                        }
                    } else {
                        logError("cacheLinks == null", TAG)
                    }
                }
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(convertBookPartsToTextWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("convertBookPartToText RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("convertBookPartToText BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("convertBookPartToText ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("convertBookPartToText CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("convertBookPartToText FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("convertBookPartToText SUCCEEDED", TAG)
                                showCachingProgress(resources.getString(R.string.caching_in_progress_9), false)
                            }
                        }
                    } else {
                        logError("convertBookPartToText == null", TAG)
                    }
                }
            // FINAL
            WorkManager.getInstance(this@MainActivity)
                .getWorkInfoByIdLiveData(finalWorkManager.id)
                .observe(this@MainActivity) { workInfo ->
                    if (workInfo != null) {
                        // Success of the final request hides the window. cacheFda runs after it,
                        // so the window closes before the last request in the chain finishes. The
                        // oldToNewDB and cacheFda requests have no observer here, so they add no
                        // progress step and their failures show no snackbar.
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                logDebug("finalWorkManager RUNNING", TAG)
                            }
                            WorkInfo.State.BLOCKED -> {
                                logDebug("finalWorkManager BLOCKED", TAG)
                            }
                            WorkInfo.State.ENQUEUED -> {
                                logDebug("finalWorkManager ENQUEUED", TAG)
                            }
                            WorkInfo.State.CANCELLED -> {
                                logError("finalWorkManager CANCELLED", TAG)
                            }
                            WorkInfo.State.FAILED -> {
                                logError("finalWorkManager FAILED", TAG)
                                showBadDataMessage()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                logDebug("finalWorkManager SUCCEEDED", TAG)
                                hideCachingProgress()
                            }
                        }
                    } else {
                        logError("finalWorkManager == null", TAG)
                    }
                }
        }
    }

    private fun showCachingProgress(text: String, openWindow: Boolean) {
        // Runs once the activity is resumed. The counter always advances, but the bar and text
        // change only if the window is already visible, and that check happens before openWindow
        // is applied. For example, after four calls progressPercent is 36.
        lifecycleScope.launchWhenResumed {
            progressPercent += PROGRESS_PERCENT_ADD
            logDebug("showCachingProgress progressPercent: $progressPercent", TAG)
            if (binding?.cachingProgress?.visibility == View.VISIBLE) {
                binding?.cachingProgressBar?.progress = progressPercent
                binding?.cachingText?.setHtmlText(text)
            }
            if (openWindow) {
                binding?.cachingProgress?.visible()
            }
        }
    }

    private fun hideCachingProgress() {
        // Only the window is hidden; progressPercent keeps its value until startCaching sets it
        // back to 0.
        lifecycleScope.launchWhenResumed {
            logDebug("hideCachingProgress", TAG)
            binding?.cachingProgress?.invisible()
        }
    }

    private fun showBadDataMessage() {
        // Shared by every FAILED branch. It waits for resume, so failures reported while the
        // activity is paused show their snackbars later.
        lifecycleScope.launchWhenResumed {
            logDebug("showBadDataMessage", TAG)
            binding?.rootLayout.showMessageSnackBar(resources.getString(R.string.error_data_incorrect))
        }
    }

    // KEYBOARD =======================================================================================
    private fun setKeyboardVisibilityListener() {
        // Takes the first child of the window's content frame, which is the root view set in
        // onCreate, so this must run after setContentView.
        parentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        // globalLayoutListener is a property initialised when the activity is constructed, so it
        // already exists here even though it is declared below.
        parentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // 148 dp: the 100 dp default plus 48.
        private val estimatedKeyboardDP =
            DEFAULT_KEYBOARD_HEIGHT_DP + 48
        // Reused on every layout pass instead of allocating a new Rect each time.
        private val rect = Rect()
        override fun onGlobalLayout() {
            // The threshold is converted to pixels on each pass using the current display density;
            // for example, at density 2.0 it is 296 px.
            val estimatedKeyboardHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                estimatedKeyboardDP.toFloat(),
                parentView.resources.displayMetrics
            ).toInt()
            parentView.getWindowVisibleDisplayFrame(rect)
            // Height hidden from the window: the root view height minus the visible frame height.
            // With a 2000 px root and a visible frame from 0 to 1200, heightDiff is 800, which is
            // at least 296, so the keyboard counts as shown.
            val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
            val isShown = heightDiff >= estimatedKeyboardHeight
            // Repeated layouts that give the same state return early; only a change goes further.
            if (isShown == reyboardAlreadyOpen) {
                return
            }
            // The new state is only stored; this listener takes no other action.
            reyboardAlreadyOpen = isShown
        }
    }

    // INTERNAL =======================================================================================
    fun setBackButtonClickListener(listener: BackListener) {
        // Replaces any earlier listener, since only one is held at a time.
        this.backListener = listener
    }

    override fun onBackPressed() {
        logDebug("onBackPressed", TAG)
        // super.onBackPressed is not called, so a back press does only what the listener does, and
        // nothing at all when no listener is set.
        backListener?.onBack()
    }

    // MEMORY =========================================================================================
    override fun onTrimMemory(level: Int) {
        // Only the three RUNNING levels, which are sent while the app is running, are checked;
        // other trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL || level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_MODERATE) {
            val memory = availableMemoryInMB()
            // For example, 40 MB free shows the error_memory_low text followed by "40 MB"; at 50
            // MB or more nothing is shown.
            if (memory < FREE_RAM_LIMIT_FOR_MESSAGE_IN_MB) {
                binding?.rootLayout.showMessageSnackBar("${resources.getString(R.string.error_memory_low)} $memory MB")
            }
        }
    }

    private fun availableMemoryInMB(): Long {
        // Reads the system-wide available memory from ActivityManager and truncates it to whole
        // megabytes: 52,428,799 bytes gives 49.
        try {
            val activityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo.availMem / 1024 / 1024
        } catch (e: Exception) {
            logError("availableMemoryInMB Exception: $e", TAG)
        }
        // Reached only after an exception. 0 is below FREE_RAM_LIMIT_FOR_MESSAGE_IN_MB, so
        // onTrimMemory then shows 0 MB.
        return 0
    }
}
