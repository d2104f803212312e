/*
 * Shows a non-empty view-model message as a snackbar, then clears it so it does not show again.
 */
package com.britevo.aidsinfoapp.ui.main

import com.britevo.aidsinfoapp.utils.showMessageSnackBar

internal fun showViewModelMessage(it: String?, activity: MainActivity) {
    if (!it.isNullOrEmpty())
        activity.binding?.rootLayout.showMessageSnackBar(it)
    activity.viewModel.setShowMessage(null)
}
