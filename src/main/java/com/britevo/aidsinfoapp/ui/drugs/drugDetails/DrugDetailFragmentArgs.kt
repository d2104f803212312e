/*
 * Carries the one required drugId argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "drugId". The two from-methods throw
 * IllegalArgumentException when that key is absent, so the key string must stay the same in all
 * four methods.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugDetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DrugDetailFragmentArgs(
    val drugId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["drugId"] = this.drugId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrugDetailFragmentArgs {
            // Sets the class loader before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(DrugDetailFragmentArgs::class.java.classLoader)
            val __drugId : Int
            // The key is checked first because getInt returns 0 for an absent key, and that 0
            // could not be told apart from a real drugId of 0.
            if (bundle.containsKey("drugId")) {
                __drugId = bundle.getInt("drugId")
            } else {
                throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
            }
            return DrugDetailFragmentArgs(__drugId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DrugDetailFragmentArgs {
            val __drugId : Int?
            if (savedStateHandle.contains("drugId")) {
                __drugId = savedStateHandle["drugId"]
                if (__drugId == null) {
                    throw IllegalArgumentException("Argument \"drugId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
            }
            return DrugDetailFragmentArgs(__drugId)
        }
    }
}
