/*
 * Downloads a PDF on a background thread into a folder under the app's files directory, then opens
 * it in another app through a FileProvider content URI. openPdfFromUrl shows progress and a toast,
 * runs getFile on the thread, then returns to the main thread to build the view intent or, on any
 * failure, hide progress and call the exception callback.
 */
package com.britevo.aidsinfoapp.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.ui.main.MainActivity
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class OpenPdfHelper {
    companion object {
        private const val TAG = "OpenPdfHelper"
    }

    fun openPdfFromUrl(
        url: String,
        activity: Activity,
        exception: () -> Unit
    ) {
        // This cast throws before any download starts if the activity is not MainActivity, outside
        // the try below; it also lets the later showMessageToast and hideProgress calls resolve.
        with(activity as MainActivity) {
            showProgress()
        }

        activity.showMessageToast(
            activity.getString(R.string.guidelines_download_start)
        )
        Thread {
            // The download runs on a background thread; the result is handled on the main thread.
            val download = runCatching { getFile(url, activity) }
            activity.runOnUiThread {
                try {
                    // Rethrows a failed download here, so network and file errors take the same
                    // catch as intent errors.
                    val tempPdfFile: File? = download.getOrThrow()
                    val fileUri: Uri? = tempPdfFile?.let {
                        // The authority must match a FileProvider declared as the package name
                        // plus ".fileprovider", and the file must lie in a path it shares, or this
                        // throws.
                        FileProvider.getUriForFile(
                            activity,
                            "${activity.applicationContext.packageName}.fileprovider",
                            it
                        )
                    }
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(fileUri, "application/pdf")
                        // Lets the receiving viewer read the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    with(activity) {
                        hideProgress()
                    }
                    // Throws if no app handles PDFs, which leads to the exception callback.
                    activity.startActivity(intent)
                } catch (exc: java.lang.Exception) {
                    logError("openPdfFromUrl Exception: $exc", TAG)
                    with(activity) {
                        hideProgress()
                    }
                    exception()
                }
            }
        }.start()
    }

    private fun getFile(url: String, activity: Activity): File =
        with(URL(url)) {
            openConnection().apply { connect() }.run {
                val stream = BufferedInputStream(getInputStream())
                // mkdir creates the folder on first use and returns false afterwards; the result
                // is unused.
                File(activity.filesDir, "shared_pdf").also { it.mkdir() }.run {
                    // A file with the same name is overwritten by the next download.
                    File(this, getPdfFileName(url)).also { file ->
                        FileOutputStream(file).also { outputStream ->
                            val dataBuffer = ByteArray(1024)
                            var bytesRead: Int
                            while (stream.read(dataBuffer)
                                    .also { bytesRead = it } != -1
                            ) {
                                outputStream.write(dataBuffer, 0, bytesRead)
                            }
                            outputStream.flush()
                            outputStream.close()
                            stream.close()
                        }
                    }
                }
            }
        }

    // last path segment of the url
    private fun getPdfFileName(url: String?): String = url?.run {
        // Takes the text after the last slash: ".../docs/guide.pdf" gives "guide.pdf"; with no
        // slash, index 0 keeps the whole string.
        substring(
            lastIndexOf('/') + 1
        )
    } ?: "temp.pdf"
}
