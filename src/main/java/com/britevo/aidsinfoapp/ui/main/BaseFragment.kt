package com.britevo.aidsinfoapp.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.britevo.aidsinfoapp.databinding.BaseFragmentLayoutBinding
import com.britevo.aidsinfoapp.utils.includes.BackListener
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError

abstract class BaseFragment : Fragment(), BackListener {

    private var binding: BaseFragmentLayoutBinding? = null

    abstract fun initUI()
    abstract fun subscribe()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(message = "onCreateView", tag = TAG)

        // Reuses the earlier view so a fragment whose view is recreated keeps the same binding and
        // state instead of inflating again.
        if (binding != null) {
            return binding!!.root
        }

        try {
            binding = BaseFragmentLayoutBinding.inflate(inflater, container, false)
        } catch (e: Exception) {
            // On inflation failure the fragment backs out via onBack and returns no view.
            logError("onCreateView exception: $e", tag = TAG)
            onBack()
        }

        // Null when inflation failed
        return binding?.root
    }

    /**
     * Throws ClassCastException if the host is not MainActivity, or if called while detached and
     * activity is null; every helper below relies on this cast.
     */
    fun getMainActivity(): MainActivity {
        return activity as MainActivity
    }

    /** Property form read by the tab fragments; its JVM getter is renamed to keep clear of getMainActivity(). */
    val mainActivity: MainActivity
        @JvmName("mainActivityProperty") get() = getMainActivity()

    fun showProgress() {
        getMainActivity().showProgress()
    }

    fun hideProgress() {
        getMainActivity().hideProgress()
    }

    fun openTab(id: Int) {
        getMainActivity().openTab(id)
    }

    fun enablePagerScroll(isEnabled: Boolean) {
        getMainActivity().enablePagerScroll(isEnabled)
    }

    /** Only the resumed screen is shown; the pager keeps its other pages STARTED. */
    fun setBackButtonClickListener(listener: BackListener) {
        if (isResumed) getMainActivity().setBackButtonClickListener(listener)
    }

    override fun onResume() {
        super.onResume()
        // Back goes to the screen that is shown, each time it comes to the front.
        getMainActivity().setBackButtonClickListener(this)
    }


    companion object {
        private const val TAG = "BaseFragment"
    }

}
