package com.britevo.aidsinfoapp.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Voice search of the search toolbars: listens once through SpeechRecognizer and puts the best
 * match into the EditText, whose text watcher then runs the search. SpeechRecognizer rather than
 * an activity result because callers start it from click listeners, after activity-result
 * registration is no longer allowed.
 */
class SpeechToText {

    private var recognizer: SpeechRecognizer? = null

    fun start(activity: Activity, editText: EditText) {
        logDebug("start", TAG)
        // Without the microphone permission the recognizer only reports ERROR_INSUFFICIENT_PERMISSIONS,
        // so ask for it; the next tap on the voice button then listens.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The request code is only the tag that comes back with the answer. Nothing here waits
            // for it, so this call does not listen.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
            return
        }
        // Every allowed call creates a new recognizer; release() destroys it once a result or
        // error arrives.
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity)
        recognizer = speechRecognizer
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                // With EXTRA_MAX_RESULTS 1 the list holds at most one match. An empty or missing
                // list leaves the field unchanged.
                val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                if (text != null) {
                    editText.setText(text)
                    // The cursor goes to the end of the spoken text.
                    editText.setSelection(text.length)
                }
                // The recognizer is used once: destroying it releases the recognition service
                // after each result.
                release()
            }

            override fun onError(error: Int) {
                logError("onError: $error", TAG)
                release()
            }

            // The interface requires these; progress and partial results are not shown.
            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        speechRecognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        )
    }

    private fun release() {
        recognizer?.destroy()
        recognizer = null
    }

    companion object {
        private const val TAG = "SpeechToText"
        private const val REQUEST_RECORD_AUDIO = 101
    }
}
