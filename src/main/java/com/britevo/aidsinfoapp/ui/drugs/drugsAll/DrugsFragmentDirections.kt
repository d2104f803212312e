/*
 * Builds the NavDirections for the navigation actions that leave the drugs list. Each private data
 * class pairs one action id with a Bundle of Int arguments stored under fixed keys. The classes
 * and the outer constructor are private, so the companion factories are the only way to create
 * them. The settings action has no arguments, so it uses ActionOnlyNavDirections.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsAll

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.britevo.aidsinfoapp.R

class DrugsFragmentDirections private constructor() {
  private data class ToDrugDetailFragment(
    val drugId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toDrugDetailFragment

    /**
     * The destination reads the value back under the same "drugId" key, so renaming the key on one
     * side alone breaks that lookup.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        return result
      }
  }

  /**
   * Notes and alerts send the same two keys, drugId and parentType, while bookmarks sends only
   * parentType.
   */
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
    /**
     * Returned as NavDirections, so callers pass it straight to navigate without seeing the
     * private class.
     */
    fun toDrugDetailFragment(drugId: Int): NavDirections =
        ToDrugDetailFragment(drugId)

    fun toNotesFragment(drugId: Int, parentType: Int): NavDirections =
        ToNotesFragment(drugId, parentType)

    fun toBookmarksFragment(parentType: Int): NavDirections =
        ToBookmarksFragment(parentType)

    fun toAlertsFragment(drugId: Int, parentType: Int): NavDirections =
        ToAlertsFragment(drugId, parentType)

    fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSettingsFragment)
  }
}
