/*
 * Holds the single required glossaryId argument of the glossary detail screen and converts it to
 * and from a Bundle or a SavedStateHandle. Both factories reject input that lacks the key, so a
 * missing id fails fast with IllegalArgumentException instead of silently becoming a default.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GlossaryDetailsFragmentArgs(
  public val glossaryId: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("glossaryId", this.glossaryId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("glossaryId", this.glossaryId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlossaryDetailsFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel values of app classes. The value
      // read here is a plain Int.
      bundle.setClassLoader(GlossaryDetailsFragmentArgs::class.java.classLoader)
      val __glossaryId : Int
      // The key is checked first because getInt returns 0 for an absent key, which could not be
      // told apart from a real id of 0.
      if (bundle.containsKey("glossaryId")) {
        __glossaryId = bundle.getInt("glossaryId")
      } else {
        throw IllegalArgumentException("Required argument \"glossaryId\" is missing and does not have an android:defaultValue")
      }
      return GlossaryDetailsFragmentArgs(__glossaryId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlossaryDetailsFragmentArgs {
      val __glossaryId : Int?
      if (savedStateHandle.contains("glossaryId")) {
        __glossaryId = savedStateHandle["glossaryId"]
        // The key can be present yet map to null, for example after set("glossaryId", null). An
        // Int field cannot hold that, so it is rejected rather than unboxed.
        if (__glossaryId == null) {
          throw IllegalArgumentException("Argument \"glossaryId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"glossaryId\" is missing and does not have an android:defaultValue")
      }
      return GlossaryDetailsFragmentArgs(__glossaryId)
    }
  }
}
