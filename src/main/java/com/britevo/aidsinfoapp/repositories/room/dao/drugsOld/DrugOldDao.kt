/*
 * Room DAO that reads only the drug rows flagged as favourite (isFavourite = 1) into a mutable
 * list.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.drugsOld

import androidx.room.Dao
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.DrugOld

@Dao
interface DrugOldDao {


    @Query("SELECT * FROM drug WHERE isFavourite = 1")
    suspend fun getAllFavouritesSuspend(): MutableList<DrugOld>
}
