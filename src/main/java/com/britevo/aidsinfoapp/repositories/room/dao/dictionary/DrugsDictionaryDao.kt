/*
 * Room DAO that bulk-stores dictionary entries, replacing rows with the same key, and exposes only
 * enabled entries as a Flow.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.dictionary

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.dictionary.DrugsDictionary
import kotlinx.coroutines.flow.Flow

@Dao
interface DrugsDictionaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entity: List<DrugsDictionary>)


    /**
     * Disabled entries stay stored but never appear here, and the Flow re-emits after inserts.
     */
    @Query("SELECT * FROM drugs_dictionary WHERE isEnabled == 1")
    fun getAllFlow(): Flow<List<DrugsDictionary>>
}
