/*
 * Settings card with an expandable share section holding email, Facebook and Twitter buttons, each
 * reporting a ShareApp value to a ShareAppListener. Construction first inflates the layout, then
 * the init block wires the header to toggle the ExpandableLayout and the buttons to the listener.
 * Wiring happens once, at construction. The owner sets the listener and clears it with
 * removeShareAppListener; while it is null, button taps are dropped.
 */
package com.britevo.aidsinfoapp.ui.customViews.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView

import com.britevo.aidsinfoapp.databinding.ShareAppExpandableLayoutBinding
import com.britevo.aidsinfoapp.ui.other.settings.ShareApp
import com.britevo.aidsinfoapp.ui.other.settings.ShareAppListener
import com.britevo.aidsinfoapp.utils.logError

import net.cachapa.expandablelayout.ExpandableLayout

class ShareAppExpandableCustomView(
        context: Context,
        attrs: AttributeSet? = null) : CardView(context, attrs) {

    companion object {
        private const val EXPAND_ROTATION = 90f
        private const val COLLAPSE_ROTATION = 0f
    }

    /**
     * Declared before the init block, so it is inflated before initExpandableTitle and
     * initListeners look up its views.
     */
    private val binding: ShareAppExpandableLayoutBinding = ShareAppExpandableLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
    )
    /**
     * Read on each tap rather than captured, so a listener set or cleared later takes effect on
     * the next click.
     */
    private var mShareAppListener : ShareAppListener? = null


    init {
        initExpandableTitle()
        initListeners()
    }


    fun setShareAppListener(shareAppListener: ShareAppListener) {
        mShareAppListener = shareAppListener

    }

    fun removeShareAppListener() {
        mShareAppListener = null
    }

    private fun initExpandableTitle() {
        val expandableContainer: View? = binding.shareAppExpandableContainer
        if (expandableContainer == null) {
            logError("view is null", "onClick extensions")
        } else {
            expandableContainer.setOnClickListener {
                toggleState()
            }
        }
    }

    /**
     * Expanded collapses with the arrow at 0 degrees, and collapsed expands with the arrow at 90.
     * A state outside these two, such as one reported mid-animation, leaves the layout and arrow
     * unchanged.
     */
    private fun toggleState() {
        val expandableLayout = binding.shareAppExpandableLayout
        val expandArrow = binding.shareAppExpandableArrow

        when (expandableLayout.state) {
            ExpandableLayout.State.EXPANDED -> {
                expandableLayout.collapse()
                expandArrow.rotation = COLLAPSE_ROTATION
            }
            ExpandableLayout.State.COLLAPSED -> {
                expandableLayout.expand()
                expandArrow.rotation = EXPAND_ROTATION
            }
        }
    }

    /**
     * Each button maps to one fixed ShareApp value: email to EMAIL_US, Facebook to FACEBOOK,
     * Twitter to TWITTER.
     */
    private fun initListeners(){
        val emailUsButton: View? = binding.settingsEmailUsButton
        if (emailUsButton == null) {
            logError("view is null", "onClick extensions")
        } else {
            emailUsButton.setOnClickListener {
                mShareAppListener?.onShareApp(ShareApp.EMAIL_US)
            }
        }
        val facebookButton: View? = binding.settingsFacebookButton
        if (facebookButton == null) {
            logError("view is null", "onClick extensions")
        } else {
            facebookButton.setOnClickListener {
                mShareAppListener?.onShareApp(ShareApp.FACEBOOK)
            }
        }
        val twitterButton: View? = binding.settingsTwitterButton
        if (twitterButton == null) {
            logError("view is null", "onClick extensions")
        } else {
            twitterButton.setOnClickListener {
                mShareAppListener?.onShareApp(ShareApp.TWITTER)
            }
        }
    }

}
