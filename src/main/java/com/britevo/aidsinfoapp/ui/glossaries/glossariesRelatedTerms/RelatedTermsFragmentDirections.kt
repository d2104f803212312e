/*
 * Supplies NavDirections for leaving the related-terms screen: an action with no arguments back to
 * the glossary, or a details action whose Bundle carries the glossary id. The private constructor
 * leaves the companion as the only entry point.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesRelatedTerms

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class RelatedTermsFragmentDirections private constructor() {
  public companion object {
    public fun toGlossaryFragment(): NavDirections = ActionOnlyNavDirections(R.id.toGlossaryFragment)

    public fun toGlossaryDetailsFragment(glossaryId: Int): NavDirections =
        ToGlossaryDetailsFragment(glossaryId)
  }

  private data class ToGlossaryDetailsFragment(
    val glossaryId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toGlossaryDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // For example, toGlossaryDetailsFragment(7) yields a Bundle holding glossaryId = 7.
        result.putInt("glossaryId", this.glossaryId)
        return result
      }
  }
}
