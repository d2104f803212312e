package com.britevo.aidsinfoapp.utils

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Collects only while the lifecycle is at least resumed and suspends collection otherwise; the
 * results are dropped, so only the flow's side effects count. The returned job stops it.
 */
fun <T> Flow<T>.launch(scope: LifecycleCoroutineScope): Job =
    scope.launchWhenResumed { flowOn(Dispatchers.Main).collect() }

/**
 * Upstream work runs on IO, and collection runs in the scope's own context.
 */
fun <T> Flow<T>.launch(scope: CoroutineScope): Job =
    scope.launch {
        flowOn(Dispatchers.IO).collect()
    }

/**
 * The same two collectors called as plain functions, the form several screens and view models
 * use; the JVM names differ from the extensions', whose signatures they would repeat.
 */
@JvmName("launchFlow")
fun <T> launch(flow: Flow<T>, scope: LifecycleCoroutineScope) = flow.launch(scope)

@JvmName("launchFlow")
fun <T> launch(flow: Flow<T>, scope: CoroutineScope) = flow.launch(scope)
