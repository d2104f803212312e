/*
 * Builds navigation requests that lead from the drug web-view screen to five destinations. Each
 * companion factory pairs an action id from R with a freshly built Bundle of integer arguments.
 * The private data classes hide the concrete types, so callers only see NavDirections, and two
 * requests with equal fields compare equal. Settings takes no arguments, so it uses
 * ActionOnlyNavDirections, which supplies an empty argument bundle. The bundle keys must match the
 * argument names that each destination reads.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

/**
 * The private constructor means no instance is ever created; only the companion factories are
 * used.
 */
class DrugDetailWebViewFragmentDirections private constructor() {
  private data class ToDrugDetailFragment(
    public val drugId: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toDrugDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        return result
      }
  }

  private data class ToNotesFragment(
    public val drugId: Int,
    public val parentType: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toNotesFragment

    /**
     * A new Bundle is built on each call, so a caller that changes the returned bundle does not
     * alter this request.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        result.putInt("parentType", this.parentType)
        return result
      }
  }

  private data class ToAlertsFragment(
    public val drugId: Int,
    public val parentType: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toAlertsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        result.putInt("parentType", this.parentType)
        return result
      }
  }

  private data class ToBookmarksFragment(
    public val parentType: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toBookmarksFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("parentType", this.parentType)
        return result
      }
  }

  public companion object {
    public fun toDrugDetailFragment(drugId: Int): NavDirections =
        ToDrugDetailFragment(drugId)

    public fun toNotesFragment(drugId: Int, parentType: Int): NavDirections =
        ToNotesFragment(drugId, parentType)

    public fun toAlertsFragment(drugId: Int, parentType: Int): NavDirections =
        ToAlertsFragment(drugId, parentType)

    /**
     * Only parentType is passed here; unlike the notes and alerts actions, this request carries no
     * drugId.
     */
    public fun toBookmarksFragment(parentType: Int): NavDirections = ToBookmarksFragment(parentType)

    public fun toSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toSettingsFragment)
  }
}
