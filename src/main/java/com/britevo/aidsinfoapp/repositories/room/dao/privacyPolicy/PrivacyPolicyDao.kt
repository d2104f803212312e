/*
 * Stores privacy policy rows, replacing conflicting ones, and reads a policy by id once, as a
 * count or as a Flow.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.privacyPolicy

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.PrivacyPolicy
import kotlinx.coroutines.flow.Flow

@Dao
interface PrivacyPolicyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(entity: PrivacyPolicy)

    /**
     * Returns null when no policy has this id.
     */
    @Query("SELECT * FROM privacy_policy WHERE id = :id LIMIT 1")
    suspend fun getByIdSuspend(id: Int): PrivacyPolicy?

    @Query("SELECT COUNT() FROM privacy_policy WHERE id = :id LIMIT 1")
    suspend fun getCountByIdSuspend(id: Int): Int

    /**
     * The Flow emits null while no row exists, and when rows share the id the newest created_at
     * wins.
     */
    @Query("SELECT * FROM privacy_policy WHERE id = :id ORDER BY created_at DESC LIMIT 1")
    fun getByIdFlow(id: Int): Flow<PrivacyPolicy?>
}
