/*
 * Holds the required drugId argument of the clinical trial list screen. It converts that argument
 * to and from a Bundle or a SavedStateHandle, using the "drugId" key in both. The from methods
 * throw IllegalArgumentException when the key is absent, so a screen opened without a drug id
 * fails at once.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrialsRecycler

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClinicalTrialRecycleFragmentArgs(
  public val drugId: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("drugId", this.drugId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("drugId", this.drugId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClinicalTrialRecycleFragmentArgs {
      bundle.classLoader = ClinicalTrialRecycleFragmentArgs::class.java.classLoader
      val __drugId : Int
      // The key check is needed because getInt returns 0 for a missing key, which would look the
      // same as a real id of 0.
      if (bundle.containsKey("drugId")) {
        __drugId = bundle.getInt("drugId")
      } else {
        throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
      }
      return ClinicalTrialRecycleFragmentArgs(__drugId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ClinicalTrialRecycleFragmentArgs {
      val __drugId : Int?
      if (savedStateHandle.contains("drugId")) {
        __drugId = savedStateHandle["drugId"]
        // Unlike a Bundle's getInt, a SavedStateHandle can hold null under the key, so null is
        // rejected here.
        if (__drugId == null) {
          throw IllegalArgumentException("Argument \"drugId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
      }
      return ClinicalTrialRecycleFragmentArgs(__drugId)
    }
  }
}
