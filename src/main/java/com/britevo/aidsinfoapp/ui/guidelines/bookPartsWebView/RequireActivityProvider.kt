/*
 * Returns the fragment's host activity on each call. requireActivity throws IllegalStateException
 * if the fragment is not attached.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class RequireActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
