/*
 * Declares an empty Room DAO interface with no queries or operations.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.drugsOld

import androidx.room.Dao

@Dao
interface DrugSummaryOldDao
