/*
 * Holds the single required drugId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both directions use the literal key "drugId", so reads and writes must keep
 * the same spelling. Both factory functions throw IllegalArgumentException when the key is absent,
 * because the argument has no default.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrials

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClinicalTrialFragmentArgs(
    val drugId:Int
):NavArgs {
    /**
     * @return a bundle with the declared arguments for the destination.
     */
    fun toBundle(): Bundle {
        // A fresh Bundle holds only drugId, so callers can merge it into other arguments.
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        return result
    }

    /**
     * @return a SavedStateHandle with the declared arguments for the destination.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("drugId", this.drugId)
        return result
    }

    companion object {
        /**
         * Create [ClinicalTrialFragmentArgs] from a [Bundle]. Useful in Fragment's
         * arguments.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClinicalTrialFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read
            // from it.
            bundle.classLoader = ClinicalTrialFragmentArgs::class.java.classLoader
            val __elseReference__ = bundle.containsKey("drugId")
            val __thenReference__ = __elseReference__
                    .let { __exists__ ->
                        if (__exists__) {
                            // containsKey is checked first because getInt would otherwise return 0
                            // silently for a missing key.
                            bundle.getInt("drugId")
                        } else {
                            throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
                        }
                    }
            return ClinicalTrialFragmentArgs(
                    __thenReference__)
        }

        /**
         * Create [ClinicalTrialFragmentArgs] from a [SavedStateHandle]. Useful in [ViewModel]'s
         * arguments.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClinicalTrialFragmentArgs {
            val __elseReference__ = savedStateHandle.contains("drugId")
            val __thenReference__ = __elseReference__
                    .let { __exists__ ->
                        if (__exists__) {
                            // A key that is present but maps to null also fails, since drugId is a
                            // non-null Int.
                            savedStateHandle.get<Int>("drugId")
                                    ?: throw IllegalArgumentException(
                                            "Argument \"drugId\" of type integer does not support null values")
                        } else {
                            throw IllegalArgumentException("Required argument \"drugId\" is missing and does not have an android:defaultValue")
                        }
                    }
            return ClinicalTrialFragmentArgs(
                    __thenReference__)
        }
    }
}
