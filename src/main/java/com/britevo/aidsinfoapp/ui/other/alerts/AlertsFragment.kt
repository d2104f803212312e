/*
 * Shows the active alerts held in a Koin-provided AlertsViewModel and lets the user add new alerts
 * through a bottom sheet dialog. onCreateView inflates the binding and schedules initUI for when
 * the fragment is started. onResume copies the navigation argument into the view model, then calls
 * subscribe from a coroutine tied to the resumed state. subscribe collects the view model's count,
 * list and message flows in that coroutine's scope, then starts view model updates. onDestroyView
 * cancels both jobs, unsubscribes the view model and drops every view reference.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.AlertsFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.main.BaseFragment
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.showMessageSnackBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class AlertsFragment : BaseFragment() {

    companion object {
        private const val TAG = "AlertsFragment"
    }

    private var binding: AlertsFragmentLayoutBinding? = null
    private val args: AlertsFragmentArgs by navArgs()
    /**
     * Koin's sharedViewModel is scoped to the hosting activity, so other fragments of that
     * activity get this same instance. The fragment's resources are passed to its constructor.
     */
    private val viewModel: AlertsViewModel by sharedViewModel { parametersOf(resources) }
    private var alertsAdapter: AlertsAdapter? = null
    var alertsDialog: AlertsBottomSheetDialog? = null

    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var subscribeScope: CoroutineScope? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)

        // An existing binding is reused. If inflation fails, the fragment pops itself off the back
        // stack and returns a null root.
        if (binding == null) {
            try {
                binding = AlertsFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                onBack()
            }
        }

        // Cancels any earlier pending job so each created view schedules initUI only once.
        // launchWhenStarted waits until the lifecycle reaches STARTED.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()

        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            try {
                // navArgs throws if the arguments are missing. The error is only logged, and
                // subscribe still runs with the view model's current drugId.
                viewModel.drugId = args.drugId
            } catch (e: Exception) {
                logError(e.toString(), TAG)
            }
            // Stores this coroutine's scope so the flow collectors launched in subscribe end when
            // subscribeJob is cancelled.
            subscribeScope = this
            subscribe()
        }
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        // Pairs with subscribeOnUpdates at the end of subscribe.
        viewModel.unsubscribe()
        alertsDialog = null
        alertsAdapter = null
        binding = null
    }

    override fun onBack() {
        logDebug("onBack", TAG)
        findNavController().popBackStack()
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        binding?.apply {
            includeSmallToolbar.backButton.setSimpleTextResource(R.string.settings_back_text)
            includeSmallToolbar.backButton.onClick {
                onBack()
            }
            includeSmallToolbar.settingsButton.onClick {
                findNavController().navigate(AlertsFragmentDirections.toSettingsFragment())
            }
            includeBigToolbar.apply {
                toolbarDescription.gone()
                toolbarSoundIcon.gone()
                toolbarStarIcon.gone()
                title.setSimpleTextResource(R.string.alerts_title)
            }

            var itemDecorationTopOffset = resources.getDimensionPixelSize(R.dimen.alerts_edge_offset)

            // When drugId is 0, the first item's top offset is general_medium_size instead of
            // alerts_edge_offset.
            if (viewModel.drugId == 0) {
                itemDecorationTopOffset =
                    resources.getDimensionPixelSize(R.dimen.general_medium_size)
            }

            alertsRecyclerView.addItemDecoration(
                AlertsItemDecoration(
                    itemDecorationTopOffset,
                    resources.getDimensionPixelSize(R.dimen.general_medium_size)
                )
            )
            alertsButtonAdd.onClick {
                // Builds a new dialog only if none exists or the current one is not visible, so
                // repeated taps cannot stack dialogs.
                if (alertsDialog == null || alertsDialog?.isVisible != true) {
                    alertsDialog = AlertsBottomSheetDialog(
                        viewModel.drugId,
                        viewModel.drugName,
                        viewModel.imageUrl,
                        viewModel.drugsForAlertsList
                    ) { alert ->
                        logDebug(
                            "AlertsBottomSheetDialog add Alert time: ${alert.alertDate}", TAG
                        )
                        viewModel.addAlert(alert)
                        // Clearing the reference after an alert is added lets the next tap create
                        // a fresh dialog.
                        alertsDialog = null
                    }

                    alertsDialog?.let { safeDialog ->
                        safeDialog.show(mainActivity.supportFragmentManager, this@AlertsFragment.tag)
                    }
                }
            }
        }
    }

    override fun subscribe() {
        // Falls back to lifecycleScope when subscribe is called before onResume has stored a
        // scope.
        val scope = subscribeScope ?: lifecycleScope
        viewModel.alertCountFlow.onEach {
            binding?.includeBigToolbar?.apply {
                // A count of 3 is shown as "(3)".
                toolbarQuantity?.setSimpleText("($it)")
            }
        }.launchIn(scope)

        viewModel.activeAlertsFlow.onEach { list ->
            if (alertsAdapter == null) {
                alertsAdapter = AlertsAdapter {
                    viewModel.updateAlert(it)
                }
                binding?.alertsRecyclerView?.adapter = alertsAdapter
            }
            alertsAdapter?.submitList(list)
        }.launchIn(scope)

        viewModel.showMessageFlow.onEach {
            if (!it.isNullOrEmpty())
                binding?.rootLayout.showMessageSnackBar(it)
            // The message is reset to null after every emission, whether or not a snackbar was
            // shown.
            viewModel.setShowMessage(null)
        }.launchIn(scope)

        // Called after all three collectors are launched, so updates it triggers reach the UI.
        viewModel.subscribeOnUpdates()
    }
}
