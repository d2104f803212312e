package com.britevo.aidsinfoapp.utils

import android.view.View

/** Same as onClick, under the name the jump menu dialogs use. */
fun View?.onClicked(onClicked: () -> Unit) = onClick(onClicked)
