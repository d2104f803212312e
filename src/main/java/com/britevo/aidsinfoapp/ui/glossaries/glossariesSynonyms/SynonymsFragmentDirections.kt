/*
 * Offers one navigation action with no arguments, from the synonyms screen back to the glossary,
 * reachable only through the companion.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesSynonyms

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class SynonymsFragmentDirections private constructor() {
  public companion object {
    public fun toGlossaryFragment(): NavDirections = ActionOnlyNavDirections(R.id.toGlossaryFragment)
  }
}
