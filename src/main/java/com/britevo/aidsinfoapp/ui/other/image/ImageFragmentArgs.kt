/*
 * Holds the three navigation arguments of an image screen: an integer parent type, an image URL
 * and a title. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "parentType", "imageUrl" and "title". The from- methods read the keys in that order and throw
 * IllegalArgumentException at the first key that is absent, or that holds null where null is
 * rejected. A value written by the matching to- method therefore reads back as an equal instance.
 */
package com.britevo.aidsinfoapp.ui.other.image

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageFragmentArgs(
    val parentType: Int,
    val imageUrl: String,
    val title: String
) : NavArgs {
    /**
     * These keys must match the strings fromBundle looks up; renaming one side alone makes
     * fromBundle throw for a missing argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("parentType", this.parentType)
        result.putString("imageUrl", this.imageUrl)
        result.putString("title", this.title)
        return result
    }

    /**
     * parentType goes into the handle boxed, which is why fromSavedStateHandle reads it back as a
     * nullable Int.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["parentType"] = parentType
        result["imageUrl"] = imageUrl
        result["title"] = title
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageFragmentArgs {
            // The bundle's class loader is set before any get call, so the values the bundle
            // unparcels are resolved with this class's loader.
            bundle.classLoader = ImageFragmentArgs::class.java.classLoader
            val __parentType : Int
            // getInt returns 0 for an absent key, so containsKey is checked first; without it a
            // missing parentType would silently become 0.
            if (bundle.containsKey("parentType")) {
                __parentType = bundle.getInt("parentType")
            } else {
                throw IllegalArgumentException("Required argument \"parentType\" is missing and does not have an android:defaultValue")
            }
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                // containsKey is true even when the key maps to null, so a present but null
                // imageUrl is rejected as a separate case.
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ImageFragmentArgs(__parentType, __imageUrl, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageFragmentArgs {
            // The handle's get returns a nullable value, so a stored null is rejected instead of
            // being passed on as a parent type.
            val __parentType : Int?
            if (savedStateHandle.contains("parentType")) {
                __parentType = savedStateHandle["parentType"]
                if (__parentType == null) {
                    throw IllegalArgumentException("Argument \"parentType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentType\" is missing and does not have an android:defaultValue")
            }
            val __imageUrl : String?
            if (savedStateHandle.contains("imageUrl")) {
                __imageUrl = savedStateHandle["imageUrl"]
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ImageFragmentArgs(__parentType, __imageUrl, __title)
        }
    }
}
