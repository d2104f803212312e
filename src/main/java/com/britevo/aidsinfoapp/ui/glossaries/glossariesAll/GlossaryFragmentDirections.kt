/*
 * Turns a choice on the glossary list into a NavDirections value for NavController. A companion
 * factory wraps its ints in a private data class. That class's getActionId names the graph action,
 * and its getArguments packs the ints into a new Bundle under their own names. Settings takes no
 * arguments, so it uses ActionOnlyNavDirections.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesAll

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

/**
 * Actions leaving the glossary list, each pairing an action id with the arguments its destination
 * needs.
 */
class GlossaryFragmentDirections private constructor() {
  /**
   * The key must stay "glossaryId" so that GlossaryDetailsFragmentArgs.fromBundle can find it.
   */
  private data class ToGlossaryDetailsFragment(
    val glossaryId: Int,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toGlossaryDetailsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("glossaryId", this.glossaryId)
      return result
    }
  }

  private data class ToAlertsFragment(
    val drugId: Int,
    val parentType: Int,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toAlertsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Both keys are set on every call, in this order.
      result.putInt("drugId", this.drugId)
      result.putInt("parentType", this.parentType)
      return result
    }
  }

  /**
   * Only parentType is passed: the graph gives the notes screen's drugId its default.
   */
  private data class ToNotesFragment(
    val parentType: Int,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toNotesFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("parentType", this.parentType)
      return result
    }
  }

  private data class ToBookmarksFragment(
    val parentType: Int,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toBookmarksFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("parentType", this.parentType)
      return result
    }
  }

  /**
   * The factories are the only way to build these directions, since the data classes are private.
   * Being data classes, two directions holding the same ints compare equal.
   */
  companion object {
    fun toGlossaryDetailsFragment(glossaryId: Int): NavDirections =
        ToGlossaryDetailsFragment(glossaryId)

    fun toNotesFragment(parentType: Int): NavDirections = ToNotesFragment(parentType)

    /**
     * Notes and bookmarks pass the same single "parentType" key and differ only in their action
     * id.
     */
    fun toBookmarksFragment(parentType: Int): NavDirections = ToBookmarksFragment(parentType)

    fun toAlertsFragment(drugId: Int, parentType: Int): NavDirections =
        ToAlertsFragment(drugId, parentType)

    /**
     * Without arguments, the library's ActionOnlyNavDirections supplies an empty Bundle.
     */
    fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSettingsFragment)
  }
}
