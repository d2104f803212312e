/*
 * Returns the fragment's argument Bundle on demand and throws IllegalStateException when no
 * arguments were set.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
