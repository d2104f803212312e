/*
 * Creates the NavDirections for each navigation action reachable from the book-part web view. Each
 * factory pairs an R.id action with a Bundle holding that action's arguments. Actions that carry
 * arguments use private data classes, so callers only ever see NavDirections. Actions without
 * arguments use ActionOnlyNavDirections. The keys written by ToBookPartWebViewFragment are the
 * ones BookPartWebViewFragmentArgs.fromBundle requires, so the two classes must change together.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

/**
 * The private constructor prevents instances, so the companion factories are the only entry point.
 */
class BookPartWebViewFragmentDirections private constructor() {
    private data class ToBookPartWebViewFragment(
        val bookPartId: String,
        val isBriefVersion: Boolean,
        val fromFragment: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toBookPartWebViewFragment

        /**
         * Every call returns a fresh Bundle. Leaving out any of these three keys would make
         * fromBundle throw on the receiving side.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("bookPartId", this.bookPartId)
            result.putBoolean("isBriefVersion", this.isBriefVersion)
            result.putString("fromFragment", this.fromFragment)
            return result
        }
    }

    /**
     * Both flags are always written, even when false, so the receiver can tell that they were
     * passed.
     */
    private data class ToBookPartsFragment(
        val guidelineId: Int,
        val isBookPartChild: Boolean,
        val isDeepLink: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toBookPartsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("guidelineId", this.guidelineId)
            result.putBoolean("isBookPartChild", this.isBookPartChild)
            result.putBoolean("isDeepLink", this.isDeepLink)
            return result
        }
    }

    /**
     * This uses the same "parentType" key as ToBookmarksFragment. Only the action id separates the
     * two, and as distinct classes they never compare equal.
     */
    private data class ToNotesFragment(
        val parentType: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toNotesFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("parentType", this.parentType)
            return result
        }
    }

    /**
     * Both ids are written as plain Ints, so nothing here rejects an invalid id.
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

    companion object {
        fun toBookPartWebViewFragment(
            bookPartId: String,
            isBriefVersion: Boolean,
            fromFragment: String
        ): NavDirections = ToBookPartWebViewFragment(bookPartId, isBriefVersion, fromFragment)

        fun toBookPartsFragment(
            guidelineId: Int,
            isBookPartChild: Boolean,
            isDeepLink: Boolean
        ): NavDirections = ToBookPartsFragment(guidelineId, isBookPartChild, isDeepLink)

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so the destination receives
         * no arguments from this action.
         */
        fun toGuidelinesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toGuidelinesFragment)

        fun toNotesFragment(parentType: Int): NavDirections = ToNotesFragment(parentType)

        fun toAlertsFragment(drugId: Int, parentType: Int): NavDirections =
            ToAlertsFragment(drugId, parentType)

        fun toBookmarksFragment(parentType: Int): NavDirections = ToBookmarksFragment(parentType)

        /**
         * This is an argument-free action like toGuidelinesFragment, so it gets an empty Bundle.
         */
        fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSettingsFragment)
    }
}
