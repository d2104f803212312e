/*
 * Builds the navigation actions that leave the clinical trial list screen. toClinicalTrialFragment
 * sends the drug id as "drugId" in its Bundle. toSettingsFragment sends only the action id.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrialsRecycler

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class ClinicalTrialRecycleFragmentDirections private constructor() {
  private data class ToClinicalTrialFragment(
    public val drugId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toClinicalTrialFragment

    /**
     * A fresh Bundle is built on each call, so callers can change it without affecting later
     * navigations.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        return result
      }
  }

  public companion object {
    public fun toClinicalTrialFragment(drugId: Int): NavDirections = ToClinicalTrialFragment(drugId)

    public fun toSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toSettingsFragment)
  }
}
