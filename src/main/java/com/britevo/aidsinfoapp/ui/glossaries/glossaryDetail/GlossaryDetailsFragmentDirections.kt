/*
 * Offers typed factory methods for the navigation actions that leave the glossary detail screen.
 * Actions with arguments return private data classes that pair an action id with a Bundle built
 * when getArguments is called. Argument-free actions use ActionOnlyNavDirections. Callers see only
 * the NavDirections interface.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class GlossaryDetailsFragmentDirections private constructor() {
  /**
   * Writes the same glossaryId key that GlossaryDetailsFragmentArgs.fromBundle reads, so a detail
   * screen can open another one. For example, toGlossaryDetailsFragment(42) yields a Bundle with
   * glossaryId=42, which fromBundle turns back into GlossaryDetailsFragmentArgs(42).
   */
  private data class ToGlossaryDetailsFragment(
    public val glossaryId: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toGlossaryDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("glossaryId", this.glossaryId)
        return result
      }
  }

  /**
   * Both arguments are Ints under their own keys. Swapping them at a call site still compiles but
   * sends each value under the other's key.
   */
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

  /**
   * Uses the same keys as the image action in DefinitionFragmentDirections, so the image screen
   * receives identical arguments whichever screen opens it.
   */
  private data class ToImageFragment(
    public val parentType: Int,
    public val imageUrl: String,
    public val title: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toImageFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("parentType", this.parentType)
        result.putString("imageUrl", this.imageUrl)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * The notes and bookmarks actions carry only parentType. They are separate classes because each
   * returns its own action id.
   */
  private data class ToNotesFragment(
    public val parentType: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toNotesFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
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

  /**
   * The factories are the only way to build the private classes. Because those are data classes,
   * two directions built with equal arguments compare equal.
   */
  public companion object {
    public fun toGlossaryDetailsFragment(glossaryId: Int): NavDirections =
        ToGlossaryDetailsFragment(glossaryId)

    public fun toGlossaryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toGlossaryFragment)

    public fun toNotesFragment(parentType: Int): NavDirections = ToNotesFragment(parentType)

    public fun toBookmarksFragment(parentType: Int): NavDirections = ToBookmarksFragment(parentType)

    public fun toAlertsFragment(drugId: Int, parentType: Int): NavDirections =
        ToAlertsFragment(drugId, parentType)

    /**
     * Like the glossary action, this one takes no arguments, so its getArguments yields an empty
     * Bundle.
     */
    public fun toSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toSettingsFragment)

    public fun toImageFragment(
      parentType: Int,
      imageUrl: String,
      title: String,
    ): NavDirections = ToImageFragment(parentType, imageUrl, title)
  }
}
