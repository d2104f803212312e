/*
 * Carries the required Int navigation argument parentType for the bookmarks screen, stored under
 * the key "parentType". It converts between the typed object, a Bundle and a SavedStateHandle. The
 * from-methods throw IllegalArgumentException when the key is missing, because there is no default
 * value.
 */
package com.britevo.aidsinfoapp.ui.other.bookmarks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookmarksFragmentArgs(
    val parentType: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("parentType", this.parentType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("parentType", this.parentType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookmarksFragmentArgs {
            bundle.setClassLoader(BookmarksFragmentArgs::class.java.classLoader)
            val __parentType : Int
            // The key check is needed because getInt returns 0 for a missing key, which would look
            // the same as a real 0.
            if (bundle.containsKey("parentType")) {
                __parentType = bundle.getInt("parentType")
            } else {
                throw IllegalArgumentException("Required argument \"parentType\" is missing and does not have an android:defaultValue")
            }
            return BookmarksFragmentArgs(__parentType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookmarksFragmentArgs {
            val __parentType : Int?
            if (savedStateHandle.contains("parentType")) {
                __parentType = savedStateHandle["parentType"]
                // The key can be present with a null value, and that case is rejected before the
                // value is used as a non-null Int.
                if (__parentType == null) {
                    throw IllegalArgumentException("Argument \"parentType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentType\" is missing and does not have an android:defaultValue")
            }
            return BookmarksFragmentArgs(__parentType)
        }
    }
}
