/*
 * Builds the navigation actions that lead away from the book-parts screen, each as a NavDirections
 * that pairs an action id from R with a Bundle of its arguments. Callers use only the companion's
 * factory functions. The classes that carry arguments are private, and actions without arguments
 * reuse ActionOnlyNavDirections. Each getArguments call builds a new Bundle from the stored
 * values.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookParts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

/**
 * The private constructor means no instance can be made. Everything is reached through the
 * companion object.
 */
class BookPartsFragmentDirections private constructor() {
  /**
   * As data classes, two directions with equal arguments compare equal and have equal hash codes.
   */
  private data class ToBookPartWebViewFragment(
    val bookPartId: String,
    val isBriefVersion: Boolean,
    val fromFragment: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toBookPartWebViewFragment

    /**
     * The bundle keys are the names of the constructor properties. The two strings are put with
     * putString and the flag with putBoolean.
     */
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

    /**
     * An action with no arguments needs no class of its own, because ActionOnlyNavDirections
     * returns an empty Bundle.
     */
    fun toGuidelinesFragment(): NavDirections = ActionOnlyNavDirections(R.id.toGuidelinesFragment)

    fun toNotesFragment(parentType: Int): NavDirections = ToNotesFragment(parentType)

    /**
     * Both parameters are Int, so swapping drugId and parentType at a call site still compiles but
     * sends the wrong values.
     */
    fun toAlertsFragment(drugId: Int, parentType: Int): NavDirections =
        ToAlertsFragment(drugId, parentType)

    fun toBookmarksFragment(parentType: Int): NavDirections = ToBookmarksFragment(parentType)

    fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSettingsFragment)
  }
}
