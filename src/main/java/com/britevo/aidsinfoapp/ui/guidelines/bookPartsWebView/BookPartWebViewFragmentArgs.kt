/*
 * Holds the three arguments the book-part web view screen needs and converts them to and from a
 * Bundle or a SavedStateHandle under the fixed keys "bookPartId", "isBriefVersion" and
 * "fromFragment". The writing methods and the reading methods must use the same keys, so a round
 * trip gives back an equal instance. Reading has no defaults: a missing key, or a null string,
 * throws IllegalArgumentException instead of producing an instance.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances with the same three values compare equal. The JvmName annotations
 * fix the getter names seen from Java.
 */
data class BookPartWebViewFragmentArgs(
    @get:JvmName("getBookPartId")
    val bookPartId: String,
    @get:JvmName("isBriefVersion")
    val isBriefVersion: Boolean,
    @get:JvmName("getFromFragment")
    val fromFragment: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The keys must stay identical to those read in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookPartId", this.bookPartId)
        result.putBoolean("isBriefVersion", this.isBriefVersion)
        result.putString("fromFragment", this.fromFragment)
        return result
    }

    /**
     * Writes the same keys as toBundle, so that fromSavedStateHandle can read back whatever this
     * writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["bookPartId"] = this.bookPartId
        result["isBriefVersion"] = this.isBriefVersion
        result["fromFragment"] = this.fromFragment
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookPartWebViewFragmentArgs {
            // The class loader is set before any read, so that unmarshalling the bundle uses this
            // class's loader.
            bundle.classLoader = BookPartWebViewFragmentArgs::class.java.classLoader
            val __bookPartId : String?
            if (bundle.containsKey("bookPartId")) {
                // A key can be present and still map to null, so presence alone is not enough for
                // a non-null String.
                __bookPartId = bundle.getString("bookPartId")
                if (__bookPartId == null) {
                    throw IllegalArgumentException("Argument \"bookPartId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookPartId\" is missing and does not have an android:defaultValue")
            }
            val __isBriefVersion : Boolean
            // The presence check matters here because getBoolean returns false for a missing key.
            // Without it, an absent flag would silently become false instead of throwing.
            if (bundle.containsKey("isBriefVersion")) {
                __isBriefVersion = bundle.getBoolean("isBriefVersion")
            } else {
                throw IllegalArgumentException("Required argument \"isBriefVersion\" is missing and does not have an android:defaultValue")
            }
            val __fromFragment : String?
            if (bundle.containsKey("fromFragment")) {
                __fromFragment = bundle.getString("fromFragment")
                if (__fromFragment == null) {
                    throw IllegalArgumentException("Argument \"fromFragment\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromFragment\" is missing and does not have an android:defaultValue")
            }
            return BookPartWebViewFragmentArgs(__bookPartId, __isBriefVersion, __fromFragment)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookPartWebViewFragmentArgs {
            val __bookPartId : String?
            if (savedStateHandle.contains("bookPartId")) {
                __bookPartId = savedStateHandle["bookPartId"]
                if (__bookPartId == null) {
                    throw IllegalArgumentException("Argument \"bookPartId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookPartId\" is missing and does not have an android:defaultValue")
            }
            val __isBriefVersion : Boolean?
            if (savedStateHandle.contains("isBriefVersion")) {
                // A SavedStateHandle stores boxed values, so the flag is read as Boolean? and null
                // has to be rejected explicitly.
                __isBriefVersion = savedStateHandle["isBriefVersion"]
                if (__isBriefVersion == null) {
                    throw IllegalArgumentException("Argument \"isBriefVersion\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isBriefVersion\" is missing and does not have an android:defaultValue")
            }
            val __fromFragment : String?
            if (savedStateHandle.contains("fromFragment")) {
                __fromFragment = savedStateHandle["fromFragment"]
                if (__fromFragment == null) {
                    throw IllegalArgumentException("Argument \"fromFragment\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromFragment\" is missing and does not have an android:defaultValue")
            }
            // By this point the null checks have smart-cast all three locals to non-null types.
            return BookPartWebViewFragmentArgs(__bookPartId, __isBriefVersion, __fromFragment)
        }
    }
}
