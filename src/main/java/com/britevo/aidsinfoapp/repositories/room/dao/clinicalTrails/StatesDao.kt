/*
 * Room DAO that bulk-stores USAState rows, replacing any row with a matching primary key, and
 * reads them all back from the states table.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.USAState

@Dao
interface StatesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entity: List<USAState>)

    @Query("SELECT * FROM states")
    suspend fun getAllSuspend(): List<USAState>
}
