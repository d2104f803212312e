package com.britevo.aidsinfoapp.workmanagers

import com.britevo.aidsinfoapp.utils.logError
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Runs block with the body as receiver when the call succeeded; the body can still be null there.
 * Inline, so the workers can suspend and return from doWork inside block.
 */
inline fun <T> Response<T>.onSuccess(block: T?.() -> Unit): Response<T> {
    // isSuccessful covers codes 200 to 299.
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

/**
 * The call's response, or a 503 one when the call throws (host unreachable, connection refused),
 * so the workers take the same bundled-file fallback as for an error answer.
 */
inline fun <T> Any.responseOrError(tag: String, call: () -> Response<T>): Response<T> = try {
    call()
} catch (e: Exception) {
    logError("exception: $e, taking the error path", tag)
    // The body is empty. Any non-2xx code makes isSuccessful false, so onFailure runs and
    // onSuccess does not.
    Response.error(503, "".toResponseBody())
}
