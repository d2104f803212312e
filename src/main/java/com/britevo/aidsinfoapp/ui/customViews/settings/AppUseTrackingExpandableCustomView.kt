/*
 * Settings card with an expandable section holding two tracking switches, English and Spanish
 * language buttons and an app version label, and it reports the user's choices to an
 * AppUseTrackingListener. Tapping the header expands or collapses the ExpandableLayout and turns
 * the arrow between 0 and 90 degrees. Click and switch listeners are installed in
 * onAttachedToWindow, not at construction, so switch values set before attachment reach no
 * callback. The listener sits in one nullable field that the owner sets and clears; while it is
 * null every callback is skipped.
 */
package com.britevo.aidsinfoapp.ui.customViews.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.AppUseTrackingLayoutBinding
import com.britevo.aidsinfoapp.ui.other.settings.AppUseTrackingListener
import com.britevo.aidsinfoapp.utils.invisible
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.visible

import net.cachapa.expandablelayout.ExpandableLayout

class AppUseTrackingExpandableCustomView(context: Context,
                                         private val attrs: AttributeSet? = null) : CardView(context, attrs) {

    companion object {
        private const val TAG = "AppUseTrackingExpandableView"
        /**
         * Arrow rotations in degrees: 90 while expanded, 0 while collapsed.
         */
        private const val EXPAND_ROTATION = 90f
        private const val COLLAPSE_ROTATION = 0f
        /**
         * Values stored in the language buttons' tags to mark which one is selected.
         */
        private const val LANGUAGE_SELECTED = 1
        private const val LANGUAGE_DESELECTED = 2
    }

    /**
     * Inflated into this card while it is being constructed, so every child view exists before any
     * public setter is called.
     */
    private val binding: AppUseTrackingLayoutBinding = AppUseTrackingLayoutBinding.inflate(
            LayoutInflater.from(context), this)
    private var useTrackingListener: AppUseTrackingListener? = null


    /**
     * Runs on every attach; the setOn...Listener calls replace the earlier listeners rather than
     * adding more, so re-attaching does not double the callbacks.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView(attrs)
        initListeners()
    }


    private fun initView(attrs: AttributeSet?) {
        val headerContainer: View? = binding.useTrackingHeaderContainer
        if (headerContainer == null) {
            logError("view is null", "onClick extensions")
        } else {
            headerContainer.setOnClickListener { toggleState() }
        }

        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AppUseTrackingExpandableView,
                0, 0).apply {}
    }

    /**
     * The when matches only the two settled states; any other state value, such as one reported
     * during an animation, matches neither branch, so that tap is ignored.
     */
    private fun toggleState() {
        when (binding.useTrackingExpandableLayout.state) {
            ExpandableLayout.State.EXPANDED -> {
                binding.useTrackingExpandableLayout.collapse()
                binding.useTrackingExpandableArrow.rotation = COLLAPSE_ROTATION
            }
            ExpandableLayout.State.COLLAPSED -> {
                binding.useTrackingExpandableLayout.expand()
                binding.useTrackingExpandableArrow.rotation = EXPAND_ROTATION
            }
        }
    }

    private fun initListeners() {
        // Fires for user taps and also when setGoogleTrackingAllowed changes the checked state
        // after attachment, so the listener hears both.
        binding.useTrackingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            logDebug(this, "useTrackingSwitch", TAG)
            useTrackingListener?.onUseTrackingSwitch(isChecked)
        }

        binding.bugTrackingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            logDebug(this, "bugTrackingSwitch", TAG)
            useTrackingListener?.onBugTrackingSwitch(isChecked)
        }

        val languageEnglish: View? = binding.useTrackingLanguageEnglish
        if (languageEnglish == null) {
            logError("view is null", "onClick extensions")
        } else {
            languageEnglish.setOnClickListener {
                logDebug(this, "useTrackingLanguageEnglish", TAG)
                setEnglishLanguageSelected()
            }
        }

        val languageSpanish: View? = binding.useTrackingLanguageSpanish
        if (languageSpanish == null) {
            logError("view is null", "onClick extensions")
        } else {
            languageSpanish.setOnClickListener {
                logDebug(this, "useTrackingLanguageSpanish", TAG)
                setSpanishLanguageSelected()
            }
        }

        // The version label is rebuilt from the title_app_version string and two literal arguments
        // on each attach.
        binding.appVersionTextView.setSimpleText(context.getString(R.string.title_app_version,"2.0.17","30"))

    }

    fun setUseTrackingListener(appUseTrackingListener: AppUseTrackingListener) {
        useTrackingListener = appUseTrackingListener
    }

    fun removeUseTrackingListener() {
        useTrackingListener = null
    }

    /**
     * Highlights English, dims Spanish, hides the Spanish warning and notifies the listener. The
     * listener is notified on every call, even when English was already selected.
     */
    fun setEnglishLanguageSelected() {
        logDebug(this, "setEnglishLanguageSelected", TAG)
        binding.useTrackingLanguageEnglish.backgroundTintList = ContextCompat.getColorStateList(context, R.color.guidelines_button_version_selected)
        binding.useTrackingLanguageSpanish.backgroundTintList = ContextCompat.getColorStateList(context, R.color.guidelines_button_version_unselected)

        binding.useTrackingLanguageEnglish.tag = LANGUAGE_SELECTED
        binding.useTrackingLanguageSpanish.tag = LANGUAGE_DESELECTED
        binding.spanishLanguageWarning.invisible()
        useTrackingListener?.onEnglishLanguageSelected()
    }

    /**
     * Mirror of setEnglishLanguageSelected. The Spanish warning is visible only while Spanish is
     * the selected language.
     */
    fun setSpanishLanguageSelected() {
        logDebug(this, "setSpanishLanguageSelected", TAG)
        binding.useTrackingLanguageSpanish.tag = LANGUAGE_SELECTED
        binding.useTrackingLanguageEnglish.tag = LANGUAGE_DESELECTED
        binding.useTrackingLanguageSpanish.backgroundTintList = ContextCompat.getColorStateList(context, R.color.guidelines_button_version_selected)
        binding.useTrackingLanguageEnglish.backgroundTintList = ContextCompat.getColorStateList(context, R.color.guidelines_button_version_unselected)
        binding.spanishLanguageWarning.visible()
        useTrackingListener?.onSpanishLanguageSelected()
    }

    fun setGoogleTrackingAllowed(isAllowed: Boolean) {
        logDebug(this, "setGoogleTrackingAllowed: $isAllowed", TAG)
        // After attachment, a real change fires the switch's listener; for example, false to true
        // calls onUseTrackingSwitch(true). Setting the value the switch already holds fires
        // nothing.
        binding.useTrackingSwitch.isChecked = isAllowed
    }

    fun setBugTrackingAllowed(isAllowed: Boolean) {
        logDebug(this, "setBugTrackingAllowed: $isAllowed", TAG)
        // Same rule as above, reaching onBugTrackingSwitch.
        binding.bugTrackingSwitch.isChecked = isAllowed
    }
}
