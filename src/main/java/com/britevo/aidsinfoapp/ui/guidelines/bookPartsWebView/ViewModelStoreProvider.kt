/*
 * Produces a new owner on every call and returns that owner's ViewModelStore, so the store follows
 * whatever owner the producer currently returns.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
