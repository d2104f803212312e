/*
 * Room DAO that writes the parts of a DrugDetailsAll record to their own tables and reads the
 * whole record back by drug id. insertSuspend calls the abstract per-table inserts inside one
 * transaction, so a failure in any step rolls back the parts already written. The read is also
 * marked @Transaction, so Room loads the drug_total row and any relations of DrugDetailsAll in one
 * consistent read.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.drug

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsAll
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsContent
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsDescription
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsImages
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaLabelsEntity

@Dao
abstract class DrugDetailsAllDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDrugDetailsDescription(entity: DrugDetailsDescription)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDrugDetailsContent(entity: List<DrugDetailsContent>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDrugDetailsImages(entity: List<DrugDetailsImages>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFdaLabels(entity: List<FdaLabelsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFdaContentEntity(entity: List<FdaContentEntity>)

    /**
     * Single-row versions of the FDA list inserts; insertSuspend does not call them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFdaLabelSuspend(entity: FdaLabelsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFdaContentSuspend(entity: FdaContentEntity)

    // Stores every part of the drug details in its own table
    @Transaction
    open suspend fun insertSuspend(entity: DrugDetailsAll) {
        // Each insert replaces rows with the same primary key, and an exception in any later step
        // undoes this one too.
        insertDrugDetailsDescription(entity.drugDetailsDescription)
        insertDrugDetailsContent(entity.drugDetailsContent)
        insertDrugDetailsImages(entity.drugDetailsImages)
        insertFdaLabels(entity.fdaLabels)
        insertFdaContentEntity(entity.fdaContents)
    }


    @Transaction
    @Query("SELECT * FROM drug_total WHERE drugId=:id")
    abstract suspend fun getDrugDetailAllSuspend (id: String): DrugDetailsAll

    /**
     * Counts rows in drug_total, the same table that getDrugDetailAllSuspend reads its parent row
     * from.
     */
    @Query("SELECT COUNT(*) from drug_total")
    abstract suspend fun getCountSuspend():Int
}
