/*
 * A Room DAO that declares no operations.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.guideline

import androidx.room.Dao

@Dao
interface GuidelineDocumentDao
