/*
 * Turns user swiping of the main view pager on or off; it does nothing while binding is null.
 */
package com.britevo.aidsinfoapp.ui.main

import com.britevo.aidsinfoapp.utils.logDebug

import kotlinx.coroutines.CoroutineScope

fun MainActivity.applyPagerScroll(
    scope: CoroutineScope,
    isEnabled: Boolean,
) {
    scope.logDebug("enablePagerScroll: $isEnabled", "MainActivity")
    binding?.viewPager?.isUserInputEnabled = isEnabled
}
