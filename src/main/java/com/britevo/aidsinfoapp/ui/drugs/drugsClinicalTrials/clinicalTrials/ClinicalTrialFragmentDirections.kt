/*
 * Builds the navigation actions that leave the clinical trial screen. Each companion factory
 * returns a NavDirections that pairs an action id with an argument Bundle for a NavController to
 * follow. The list and detail actions carry the drug id under the "drugId" key, and the settings
 * action carries no arguments.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrials

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

/**
 * The private constructor means callers only use the companion factories.
 */
class ClinicalTrialFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same drugId compare equal.
   */
  private data class ToClinicalTrialRecycleFragment(
    public val drugId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toClinicalTrialRecycleFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        return result
      }
  }

  private data class ToDrugDetailFragment(
    public val drugId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toDrugDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        return result
      }
  }

  public companion object {
    public fun toClinicalTrialRecycleFragment(drugId: Int): NavDirections =
        ToClinicalTrialRecycleFragment(drugId)

    public fun toDrugDetailFragment(drugId: Int): NavDirections = ToDrugDetailFragment(drugId)

    public fun toSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toSettingsFragment)
  }
}
