/*
 * Holds a key string with an integer expiration; id defaults to 0.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

data class ApiKey(
    val id: Int = 0,
    val key: String,
    val expiration: Int
)
