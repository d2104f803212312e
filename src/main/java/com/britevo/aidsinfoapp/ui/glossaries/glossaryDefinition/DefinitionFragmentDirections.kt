/*
 * Builds the navigation actions that leave the definition screen. The glossary action carries no
 * arguments and wraps only its action id in ActionOnlyNavDirections. The image action packs a
 * type, an image URL and a title into a Bundle.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossaryDefinition

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class DefinitionFragmentDirections private constructor() {
  private data class ToImageFragment(
    public val parentType: Int,
    public val imageUrl: String,
    public val title: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toImageFragment

    /**
     * A new Bundle is built on each call. The receiving side reads values back by these exact
     * keys, as GlossaryDetailsFragmentArgs.fromBundle does for glossaryId.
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
    public fun toGlossaryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toGlossaryFragment)

    public fun toImageFragment(
      parentType: Int,
      imageUrl: String,
      title: String,
    ): NavDirections = ToImageFragment(parentType, imageUrl, title)
  }
}
