/*
 * Holds the alerts screen's two required integer navigation arguments, drugId and parentType. It
 * converts them to and from a Bundle or a SavedStateHandle under the same string keys. The to
 * methods write both values. The from methods read them back and throw IllegalArgumentException
 * when either key is absent. A round trip through either container therefore returns an equal
 * instance.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * _AlertsFragmentArgs._ The arguments of the alerts fragment
 * _drugId_ Used to determine which drug the alerts are tied to.
 *
 * _parentType_ The type of the parent screen.
 *
 */
data class AlertsFragmentArgs(

    val drugId: Int,

    val parentType : Int

) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("drugId", this.drugId)
        result.putInt("parentType", this.parentType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["drugId"] = this.drugId
        result["parentType"] = this.parentType
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertsFragmentArgs {
            // The class loader is set before any value is read, so anything the bundle unparcels
            // resolves with this app's classes.
            bundle.classLoader = AlertsFragmentArgs::class.java.classLoader
            val __drugId : Int
            // The key check is needed because getInt returns 0 for a missing key, which would look
            // the same as a real drugId of 0.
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
            return AlertsFragmentArgs(__drugId, __parentType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertsFragmentArgs {
            val __drugId : Int?
            if (savedStateHandle.contains("drugId")) {
                // A key can be present yet mapped to null, so presence and null are checked
                // separately and give different error messages.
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
            // After the null checks above, both values are smart cast from Int? to Int for the
            // constructor.
            return AlertsFragmentArgs(__drugId, __parentType)
        }
    }
}
