/*
 * Settings card for a privacy policy section whose content sits in an ExpandableLayout with a
 * rotating arrow. The binding is a property initializer declared above the init block, so it runs
 * first and the header view exists when initExpandableTitle installs the click listener. No public
 * methods or listener field are exposed.
 */
package com.britevo.aidsinfoapp.ui.customViews.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView

import com.britevo.aidsinfoapp.databinding.PrivacyPolicyExpandableLayoutBinding
import com.britevo.aidsinfoapp.utils.logError

import net.cachapa.expandablelayout.ExpandableLayout

class PrivacyPolicyExpandableCustomView(
        context: Context,
        attrs: AttributeSet? = null) : CardView(context, attrs) {

    companion object {
        private const val EXPAND_ROTATION = 90f
        private const val COLLAPSE_ROTATION = 0f
    }

    private val binding: PrivacyPolicyExpandableLayoutBinding = PrivacyPolicyExpandableLayoutBinding.inflate(
            LayoutInflater.from(context), this)

    init {
        initExpandableTitle()
    }

    private fun initExpandableTitle() {
        val expandableContainer: View? = binding.privacyPolicyExpandableContainer
        if (expandableContainer == null) {
            logError("view is null", "onClick extensions")
        } else {
            // Clicks on the header are consumed without toggling the layout
            expandableContainer.setOnClickListener { }
        }
    }

    /**
     * Reads the layout's current state and flips it: expanded becomes collapsed with the arrow at
     * 0 degrees, collapsed becomes expanded with the arrow at 90. Any other state value matches
     * neither branch and changes nothing.
     */
    private fun toggleState() {
        val expandableLayout = binding.privacyPolicyExpandableLayout
        val expandArrow = binding.privacyPolicyExpandableArrow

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

}
