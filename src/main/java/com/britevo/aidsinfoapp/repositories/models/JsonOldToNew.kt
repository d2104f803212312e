/*
 * Pairs an old integer id with a unique integer id in one value.
 */
package com.britevo.aidsinfoapp.repositories.models

data class JsonOldToNew(
    val old_id: Int, val uniq_id: Int
)
