/*
 * Room access to the favourites table: it inserts one favourite, streams all favourites newest
 * first, and counts or deletes rows by entity type and favourite id, with an optional version
 * filter. The Flow variants emit again whenever Room sees the table change. The suspend variants
 * return a single snapshot. A count above zero means the item is saved.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import kotlinx.coroutines.flow.Flow

@Dao
interface FavouritesDao {
    /**
     * With ABORT, an insert that breaks a key constraint throws instead of replacing the stored
     * row, so callers may check with checkIsFavoriteSuspend first.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertSuspend(favourite: FavouriteImpl)

    @Query("SELECT * FROM favourites ORDER BY created_at DESC")
    fun getAllBookmarks(): Flow<List<FavouriteImpl>>

    /**
     * Without a version the count covers every version of the item, so it can be greater than 1.
     */
    @Query("SELECT COUNT() FROM favourites WHERE entity_type = :entityType AND favorite_id = :favouriteId")
    fun checkIsFavorite(entityType: Int, favouriteId: Int): Flow<Int>

    @Query("SELECT COUNT() FROM favourites WHERE entity_type = :entityType AND favorite_id = :favouriteId AND version = :version")
    fun checkIsFavorite(entityType: Int, favouriteId: Int, version: Int): Flow<Int>

    @Query("SELECT COUNT() FROM favourites WHERE entity_type = :entityType AND favorite_id = :favouriteId")
    suspend fun checkIsFavoriteSuspend(entityType: Int, favouriteId: Int): Int

    @Query("SELECT COUNT() FROM favourites WHERE entity_type = :entityType AND favorite_id = :favouriteId AND version = :version")
    suspend fun checkIsFavoriteSuspend(entityType: Int, favouriteId: Int, version: Int): Int

    /**
     * Returns how many rows were removed, with 0 when nothing matched; this overload removes every
     * version of the item.
     */
    @Query("DELETE FROM favourites WHERE entity_type = :entityType AND favorite_id = :favouriteId")
    suspend fun deleteByFavouriteIdSuspend(entityType: Int, favouriteId: Int): Int

    /**
     * Only the row whose version also matches is removed, and other versions of the same item
     * stay.
     */
    @Query("DELETE FROM favourites WHERE entity_type = :entityType AND favorite_id = :favouriteId AND version = :version")
    suspend fun deleteByFavouriteIdSuspend(entityType: Int, favouriteId: Int, version: Int): Int
}
