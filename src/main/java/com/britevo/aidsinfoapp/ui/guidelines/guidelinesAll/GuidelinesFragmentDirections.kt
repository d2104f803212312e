/*
 * Builds the navigation actions available from the guidelines screen. Each private data class
 * pairs one action id with its arguments and packs them into a Bundle under string keys. Those
 * keys must match the argument names the target destination reads. Outside this class, the
 * companion functions are the only way to get these objects, and they return them as plain
 * NavDirections for a NavController.
 */
package com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

/**
 * The private constructor stops this type from being instantiated, so it only holds the companion
 * factories.
 */
class GuidelinesFragmentDirections private constructor() {
  /**
   * As a data class, two directions built with the same arguments compare equal.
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
   * bookPartId is a String here, unlike the Int guidelineId passed to the book parts screen.
   */
  private data class ToBookPartWebViewFragment(
    val bookPartId: String,
    val isBriefVersion: Boolean,
    val fromFragment: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toBookPartWebViewFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("bookPartId", this.bookPartId)
        result.putBoolean("isBriefVersion", this.isBriefVersion)
        result.putString("fromFragment", this.fromFragment)
        return result
      }
  }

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
   * The alerts action takes a drug id together with the same parentType that the notes and
   * bookmarks actions receive.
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

  companion object {
    fun toBookPartsFragment(
      guidelineId: Int,
      isBookPartChild: Boolean,
      isDeepLink: Boolean
    ): NavDirections = ToBookPartsFragment(guidelineId, isBookPartChild, isDeepLink)

    fun toBookPartWebViewFragment(
      bookPartId: String,
      isBriefVersion: Boolean,
      fromFragment: String
    ): NavDirections = ToBookPartWebViewFragment(bookPartId, isBriefVersion, fromFragment)

    fun toNotesFragment(parentType: Int): NavDirections = ToNotesFragment(parentType)

    fun toBookmarksFragment(parentType: Int): NavDirections = ToBookmarksFragment(parentType)

    fun toAlertsFragment(drugId: Int, parentType: Int): NavDirections =
        ToAlertsFragment(drugId, parentType)

    /**
     * Settings needs no arguments, so ActionOnlyNavDirections supplies just the action id with an
     * empty Bundle.
     */
    fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSettingsFragment)
  }
}
