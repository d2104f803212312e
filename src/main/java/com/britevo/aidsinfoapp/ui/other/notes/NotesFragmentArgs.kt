/*
 * Holds two integer navigation arguments for the notes screen, a drug id and a parent type, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "drugId" and
 * "parentType". Each from- method checks both keys in that order and throws
 * IllegalArgumentException naming the first one that is missing. The SavedStateHandle path also
 * rejects a key that is stored as null.
 */
package com.britevo.aidsinfoapp.ui.other.notes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotesFragmentArgs(
    val drugId: Int,
    val parentType: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        result.putInt("parentType", this.parentType)
        return result
    }

    /**
     * This pairs with fromSavedStateHandle: a handle built here always holds both keys with
     * non-null values, so reading it back does not throw.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["drugId"] = drugId
        result["parentType"] = parentType
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotesFragmentArgs {
            bundle.classLoader = NotesFragmentArgs::class.java.classLoader
            val __drugId : Int
            // getInt yields 0 for an absent key, so without the containsKey check a missing drugId
            // would pass as drug 0.
            if (bundle.containsKey("drugId")) {
                __drugId = bundle.getInt("drugId")
            } else {
                throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
            }
            val __parentType : Int
            if (bundle.containsKey("parentType")) {
                __parentType = bundle.getInt("parentType")
            } else {
                throw IllegalArgumentException("Required argument \"parentType\" is missing and does not have an android:defaultValue")
            }
            return NotesFragmentArgs(__drugId, __parentType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotesFragmentArgs {
            // The handle returns a nullable Int, so a key that is present but null fails
            // separately from a key that is missing.
            val __drugId : Int?
            if (savedStateHandle.contains("drugId")) {
                __drugId = savedStateHandle["drugId"]
                if (__drugId == null) {
                    throw IllegalArgumentException("Argument \"drugId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
            }
            val __parentType : Int?
            if (savedStateHandle.contains("parentType")) {
                __parentType = savedStateHandle["parentType"]
                if (__parentType == null) {
                    throw IllegalArgumentException("Argument \"parentType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentType\" is missing and does not have an android:defaultValue")
            }
            return NotesFragmentArgs(__drugId, __parentType)
        }
    }
}
