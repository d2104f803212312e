package com.britevo.aidsinfoapp.ui.drugs.drugsPatientInformation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

/**
 * Builds navigation actions out of the patient information page; the private constructor leaves
 * the companion factories as the only entry points.
 */
class PatientInformationFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as NavDirections from toDrugDetailWebViewFragment; as a data
   * class, two instances with the same three ints compare equal.
   */
  private data class ToDrugDetailWebViewFragment(
    val drugId: Int,
    val webViewType: Int,
    val webViewIndex: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toDrugDetailWebViewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Keys as DrugDetailWebViewFragmentArgs reads them back.
      result.putInt("drugId", this.drugId)
      result.putInt("webViewType", this.webViewType)
      result.putInt("webViewIndex", this.webViewIndex)
      return result
    }
  }

  companion object {
    /**
     * No arguments, so the library's ActionOnlyNavDirections is enough.
     */
    fun toDrugsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toDrugsFragment)

    fun toDrugDetailWebViewFragment(
      drugId: Int,
      webViewType: Int,
      webViewIndex: Int
    ): NavDirections = ToDrugDetailWebViewFragment(drugId, webViewType, webViewIndex)
  }
}
