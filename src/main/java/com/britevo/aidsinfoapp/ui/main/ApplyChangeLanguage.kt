package com.britevo.aidsinfoapp.ui.main

import android.content.Intent

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.showMessageSnackBar

import kotlinx.coroutines.CoroutineScope

fun MainActivity.applyChangeLanguage(
    scope: CoroutineScope,
    language: AppLanguage
){
    scope.logDebug("changeLanguage: ${language.key}", "MainActivity")
    // Choosing the language already in use does nothing, so no restart happens. With none saved
    // the app runs in English (setAppLocale), so opening settings does not restart it.
    if ((viewModel.getLanguage() ?: AppLanguage.ENGLISH) != language) {
        val result = viewModel.saveSelectedLanguage(value = language)
        if (result) {
            // A null launch intent leaves the language saved but the running app unchanged until
            // next start.
            val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)
            if (mStartActivity != null) {
                // Restart the app so the new language is applied everywhere
                startActivity(Intent.makeRestartActivityTask(mStartActivity.component))
                // The process is exited right after queueing the restart so no old-language
                // screens survive.
                Runtime.getRuntime().exit(0)
            }
        } else {
            // A failed save keeps the current language and only shows an error message.
            scope.logError("viewModel.saveSelectedLanguage error", "MainActivity")
            binding?.rootLayout.showMessageSnackBar(
                resources.getString(R.string.error_data_incorrect)
            )
        }
    }
}
