/*
 * Room DAO that bulk-stores Country rows, replacing any row with a matching primary key, and reads
 * them all back from the counties table.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.Country

@Dao
interface CountriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entity: List<Country>)

    @Query("SELECT * FROM counties")
    suspend fun getAllSuspend(): List<Country>
}
