/*
 * Builds the navigation requests that leave the drug-detail screen. Each companion factory wraps
 * its arguments in a private data class. That class's getActionId returns the matching R.id
 * action, and its getArguments packs the fields into a Bundle under keys spelled like the field
 * names. Callers only ever see the NavDirections interface. The argument-free actions use
 * ActionOnlyNavDirections in place of a dedicated class. The key strings must match what each
 * destination reads back; DrugDetailFragmentArgs.fromBundle, for example, expects "drugId", so
 * renaming a key on only one side breaks that hand-off.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugDetails

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

/**
 * The private constructor prevents instances, so every entry point is a companion function.
 */
class DrugDetailFragmentDirections private constructor() {
    /**
     * As a data class it compares by value, so two requests with the same drugId are equal.
     */
    private data class ToDrugDetailFragment(
        val drugId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toDrugDetailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("drugId", this.drugId)
                return result
            }
    }

    private data class ToClinicalTrialFragment(
        val drugId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toClinicalTrialFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("drugId", this.drugId)
                return result
            }
    }

    /**
     * All three ints are passed through unchecked, so any range rule for webViewType or
     * webViewIndex is left to the receiver.
     */
    private data class ToDrugDetailWebViewFragment(
        val drugId: Int,
        val webViewType: Int,
        val webViewIndex: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toDrugDetailWebViewFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("drugId", this.drugId)
                result.putInt("webViewType", this.webViewType)
                result.putInt("webViewIndex", this.webViewIndex)
                return result
            }
    }

    private data class ToBookmarksFragment(
        val parentType: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toBookmarksFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("parentType", this.parentType)
                return result
            }
    }

    /**
     * ToAlertsFragment and ToNotesFragment carry the same two fields and differ only in the action
     * id they return.
     */
    private data class ToAlertsFragment(
        val drugId: Int,
        val parentType: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toAlertsFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("drugId", this.drugId)
                result.putInt("parentType", this.parentType)
                return result
            }
    }

    private data class ToNotesFragment(
        val drugId: Int,
        val parentType: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toNotesFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("drugId", this.drugId)
                result.putInt("parentType", this.parentType)
                return result
            }
    }

    /**
     * Kotlin's non-null String types mean imageUrl and title can never be null when they are put
     * into the Bundle.
     */
    private data class ToImageFragment(
        val parentType: Int,
        val imageUrl: String,
        val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toImageFragment

        /**
         * A new Bundle is built on every call, so a caller that changes one result never affects
         * another.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("parentType", this.parentType)
                result.putString("imageUrl", this.imageUrl)
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        fun toDrugDetailFragment(drugId: Int): NavDirections =
                ToDrugDetailFragment(drugId)

        fun toClinicalTrialFragment(drugId: Int): NavDirections =
                ToClinicalTrialFragment(drugId)

        fun toDrugDetailWebViewFragment(
            drugId: Int,
            webViewType: Int,
            webViewIndex: Int
        ): NavDirections = ToDrugDetailWebViewFragment(drugId, webViewType, webViewIndex)

        /**
         * Because there are no arguments, ActionOnlyNavDirections supplies an empty Bundle along
         * with the action id.
         */
        fun toDrugsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toDrugsFragment)

        fun toBookmarksFragment(parentType: Int): NavDirections = ToBookmarksFragment(parentType)

        fun toAlertsFragment(drugId: Int, parentType: Int): NavDirections = ToAlertsFragment(drugId,
                parentType)

        fun toNotesFragment(drugId: Int, parentType: Int): NavDirections = ToNotesFragment(drugId,
                parentType)

        fun toSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toSettingsFragment)

        /**
         * The two String parameters are easy to swap. Passing the title as imageUrl still compiles
         * but puts each value under the wrong key.
         */
        fun toImageFragment(
            parentType: Int,
            imageUrl: String,
            title: String
        ): NavDirections = ToImageFragment(parentType, imageUrl, title)
    }
}
