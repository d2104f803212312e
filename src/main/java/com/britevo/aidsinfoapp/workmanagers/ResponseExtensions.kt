package com.britevo.aidsinfoapp.workmanagers

import retrofit2.Response

/**
 * Runs block with the body as receiver when the call succeeded; the body can still be null there.
 * Inline, so the workers can suspend and return from doWork inside block.
 */
inline fun <T> Response<T>.onSuccess(block: T?.() -> Unit): Response<T> {
    if (isSuccessful) body().block()
    return this
}

/**
 * Runs block when the call came back with a non-2xx status.
 */
inline fun <T> Response<T>.onFailure(block: () -> Unit): Response<T> {
    if (!isSuccessful) block()
    return this
}
