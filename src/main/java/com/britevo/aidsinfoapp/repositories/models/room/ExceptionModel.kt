/*
 * Bundles an exception's time, class name, thread and text with critical and active flags.
 */
package com.britevo.aidsinfoapp.repositories.models.room

data class ExceptionModel(

        val time: Long,

        val critical: Boolean,

        val className: String,

        val throwable: String,

        val thread: String,

        val active: Boolean
)
