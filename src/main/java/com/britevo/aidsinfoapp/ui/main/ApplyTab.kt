/*
 * Selects a bottom navigation item by its menu id; it does nothing while binding is null.
 */
package com.britevo.aidsinfoapp.ui.main

import com.britevo.aidsinfoapp.utils.logDebug

import kotlinx.coroutines.CoroutineScope

fun MainActivity.applyTab(
    scope: CoroutineScope,
    id: Int
){
    scope.logDebug("openTab id: $id", "MainActivity")
    binding?.bottomNavigation?.selectedItemId = id
}
