/*
 * Room DAO with one suspending query that reads every row of the Alarm table into a mutable list.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.alarm

import androidx.room.Dao
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.Alarm

@Dao
interface AlarmDao {

    @Query("SELECT * FROM Alarm")
    suspend fun getAllSuspend(): MutableList<Alarm>
}
