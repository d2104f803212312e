/*
 * Holds three required integer navigation arguments for the drug web-view screen and converts them
 * to and from the two containers Android uses to pass them: a Bundle and a SavedStateHandle. Each
 * writer has a matching reader that uses the same three string keys, so toBundle pairs with
 * fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. The readers throw
 * IllegalArgumentException when a key is absent instead of supplying a default. No value is
 * range-checked.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView

import android.os.Bundle
import androidx.`annotation`.RestrictTo
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DrugDetailWebViewFragmentArgs(
  val drugId: Int,
  val webViewType: Int,
  val webViewIndex: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("drugId", this.drugId)
    result.putInt("webViewType", this.webViewType)
    result.putInt("webViewIndex", this.webViewIndex)
    return result
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("drugId", this.drugId)
    result.set("webViewType", this.webViewType)
    result.set("webViewIndex", this.webViewIndex)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DrugDetailWebViewFragmentArgs {
      bundle.classLoader = DrugDetailWebViewFragmentArgs::class.java.classLoader
      val __drugId : Int
      // The containsKey check is required because getInt returns 0 for a missing key. Without it,
      // an absent drugId could not be told apart from a real zero.
      if (bundle.containsKey("drugId")) {
        __drugId = bundle.getInt("drugId")
      } else {
        throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
      }
      val __webViewType : Int
      if (bundle.containsKey("webViewType")) {
        __webViewType = bundle.getInt("webViewType")
      } else {
        throw IllegalArgumentException("Required argument \"webViewType\" is missing and does not have an android:defaultValue")
      }
      val __webViewIndex : Int
      if (bundle.containsKey("webViewIndex")) {
        __webViewIndex = bundle.getInt("webViewIndex")
      } else {
        throw IllegalArgumentException("Required argument \"webViewIndex\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in declared order (drugId, webViewType, webViewIndex). All three
      // share the Int type, so a swap here would compile and silently mix up the values.
      return DrugDetailWebViewFragmentArgs(__drugId, __webViewType, __webViewIndex)
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DrugDetailWebViewFragmentArgs {
      // Nullable here because a SavedStateHandle can store an explicit null under a present key.
      // contains() separates an absent key (the missing-argument error) from a stored null (the
      // null-value error).
      val __drugId : Int?
      if (savedStateHandle.contains("drugId")) {
        __drugId = savedStateHandle["drugId"]
        if (__drugId == null) {
          throw IllegalArgumentException("Argument \"drugId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
      }
      val __webViewType : Int?
      if (savedStateHandle.contains("webViewType")) {
        __webViewType = savedStateHandle["webViewType"]
        if (__webViewType == null) {
          throw IllegalArgumentException("Argument \"webViewType\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webViewType\" is missing and does not have an android:defaultValue")
      }
      val __webViewIndex : Int?
      if (savedStateHandle.contains("webViewIndex")) {
        __webViewIndex = savedStateHandle["webViewIndex"]
        if (__webViewIndex == null) {
          throw IllegalArgumentException("Argument \"webViewIndex\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webViewIndex\" is missing and does not have an android:defaultValue")
      }
      // After the null checks, smart casts let the Int? locals be passed where the constructor
      // expects Int.
      return DrugDetailWebViewFragmentArgs(__drugId, __webViewType, __webViewIndex)
    }
  }
}
