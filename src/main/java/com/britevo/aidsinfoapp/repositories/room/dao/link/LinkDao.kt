/*
 * Saves links in bulk, replacing conflicting rows, and looks up one link by its URL.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.link

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.links.Link

@Dao
interface LinkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entity: List<Link>)

    /**
     * The URL must match exactly, and the result is null when no row has it.
     */
    @Query("SELECT * FROM links WHERE link_url = :url LIMIT 1")
    suspend fun getByLinkUrlSuspend(url: String): Link?
}
