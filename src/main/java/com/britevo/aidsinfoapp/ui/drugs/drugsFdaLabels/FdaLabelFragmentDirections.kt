/*
 * Builds navigation directions away from the FDA label screen: an argument-free action to the
 * drugs screen, and a detail web-view action whose three ints travel in a Bundle. The private
 * constructor leaves the companion factories as the only entry point.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsFdaLabels

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class FdaLabelFragmentDirections private constructor() {
  private data class ToDrugDetailWebViewFragment(
    val drugId: Int,
    val webViewType: Int,
    val webViewIndex: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toDrugDetailWebViewFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Keys repeat the property names, so the destination must read these exact strings.
        result.putInt("drugId", this.drugId)
        result.putInt("webViewType", this.webViewType)
        result.putInt("webViewIndex", this.webViewIndex)
        return result
      }
  }

  companion object {
    public fun toDrugsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toDrugsFragment)

    public fun toDrugDetailWebViewFragment(
      drugId: Int,
      webViewType: Int,
      webViewIndex: Int
    ): NavDirections = ToDrugDetailWebViewFragment(drugId, webViewType, webViewIndex)
  }
}
