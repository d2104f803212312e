/*
 * Supplies the wrapped activity's own ViewModelStore each time it is invoked, as a plain function
 * object.
 */
package com.britevo.aidsinfoapp.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
