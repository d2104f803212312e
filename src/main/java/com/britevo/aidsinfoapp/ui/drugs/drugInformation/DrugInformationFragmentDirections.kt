/*
 * Builds the navigation directions that lead away from the drug information screen: a plain action
 * to the drugs list, and an action to the image screen that carries its three values as bundle
 * arguments. The private constructor means callers get directions only through the companion
 * functions.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugInformation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class DrugInformationFragmentDirections private constructor() {
  private data class ToImageFragment(
    public val parentType: Int,
    public val imageUrl: String,
    public val title: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toImageFragment

    /**
     * The bundle keys must match the names the image destination reads its arguments by.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("parentType", this.parentType)
        result.putString("imageUrl", this.imageUrl)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun toDrugsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toDrugsFragment)

    public fun toImageFragment(
      parentType: Int,
      imageUrl: String,
      title: String,
    ): NavDirections = ToImageFragment(parentType, imageUrl, title)
  }
}
