/*
 * Converts the three required arguments of the book-parts screen between a typed value and either
 * a Bundle or a SavedStateHandle. The two writers store each field under a fixed string key, and
 * the two readers look up the same keys, so a key renamed in one method must be renamed in all
 * four. Reading never falls back to a default: a missing key, or a null stored in the handle,
 * throws IllegalArgumentException. A round trip such as fromBundle(args.toBundle()) gives back an
 * equal object.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookParts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookPartsFragmentArgs(
  val guidelineId: Int,
  val isBookPartChild: Boolean,
  val isDeepLink: Boolean
) : NavArgs {
  /**
   * Writes primitives under the same key strings that fromBundle checks, so fromBundle(toBundle())
   * restores every field.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("guidelineId", this.guidelineId)
    result.putBoolean("isBookPartChild", this.isBookPartChild)
    result.putBoolean("isDeepLink", this.isDeepLink)
    return result
  }

  /**
   * Gives the same key-to-value mapping as toBundle, but in a SavedStateHandle, for code that
   * reads its arguments through fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("guidelineId", this.guidelineId)
    result.set("isBookPartChild", this.isBookPartChild)
    result.set("isDeepLink", this.isDeepLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookPartsFragmentArgs {
      // Sets the class loader before any read, so that when the bundle unparcels its contents it
      // uses this app's classes.
      bundle.setClassLoader(BookPartsFragmentArgs::class.java.classLoader)
      val __guidelineId : Int
      // The key check is needed because getInt returns 0 for an absent key, so a missing id would
      // otherwise become guideline 0 instead of raising an error.
      if (bundle.containsKey("guidelineId")) {
        __guidelineId = bundle.getInt("guidelineId")
      } else {
        throw IllegalArgumentException("Required argument \"guidelineId\" is missing and does not have an android:defaultValue")
      }
      val __isBookPartChild : Boolean
      // As with the id, getBoolean returns false for an absent key, so without this check a
      // missing flag would be read as false.
      if (bundle.containsKey("isBookPartChild")) {
        __isBookPartChild = bundle.getBoolean("isBookPartChild")
      } else {
        throw IllegalArgumentException("Required argument \"isBookPartChild\" is missing and does not have an android:defaultValue")
      }
      val __isDeepLink : Boolean
      if (bundle.containsKey("isDeepLink")) {
        __isDeepLink = bundle.getBoolean("isDeepLink")
      } else {
        throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
      }
      return BookPartsFragmentArgs(__guidelineId, __isBookPartChild, __isDeepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookPartsFragmentArgs {
      // These locals are nullable because the handle's get returns a nullable value, so a stored
      // null has to be rejected separately from an absent key.
      val __guidelineId : Int?
      if (savedStateHandle.contains("guidelineId")) {
        __guidelineId = savedStateHandle["guidelineId"]
        // A handle where set("guidelineId", null) was called passes contains but stops here.
        if (__guidelineId == null) {
          throw IllegalArgumentException("Argument \"guidelineId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guidelineId\" is missing and does not have an android:defaultValue")
      }
      val __isBookPartChild : Boolean?
      if (savedStateHandle.contains("isBookPartChild")) {
        __isBookPartChild = savedStateHandle["isBookPartChild"]
        if (__isBookPartChild == null) {
          throw IllegalArgumentException("Argument \"isBookPartChild\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isBookPartChild\" is missing and does not have an android:defaultValue")
      }
      val __isDeepLink : Boolean?
      if (savedStateHandle.contains("isDeepLink")) {
        __isDeepLink = savedStateHandle["isDeepLink"]
        if (__isDeepLink == null) {
          throw IllegalArgumentException("Argument \"isDeepLink\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
      }
      // After the null checks Kotlin smart-casts the locals to non-null types, so the constructor
      // accepts them.
      return BookPartsFragmentArgs(__guidelineId, __isBookPartChild, __isDeepLink)
    }
  }
}
