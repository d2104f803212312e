package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.drugs.DrugsRepository
import com.britevo.aidsinfoapp.repositories.models.network.drug.DrugResponse
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.google.gson.Gson
import org.koin.core.component.KoinComponent

/**
 * The repository is a constructor parameter, so a worker factory must supply it. The default
 * WorkManager factory only passes context and parameters.
 */
class CacheDrugsWorkManager(
    private val repository: DrugsRepository,
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {


    override suspend fun doWork(): Result {
        logDebug(this, "started", TAG)
        try {
            // Obtener la lista actual de DrugTotal desde la base de datos
            val existingDrugTotalList = repository.getDrugsSuspend()
            // The existing rows are read before the network call so both the API path and the
            // asset fallback can compare against them.
            val response = responseOrError(TAG) { repository.getDrugsFromApiSuspend() }
            if (response.isSuccessful) {
                logDebug(this, "response is successful", TAG)
                response.body()?.let { body ->
                    val newDrugTotalList = body.drugs.map { it.toDrugTotal() }

                    // Mapear para actualizar los campos `isChangedInLastSync`
                    val updatedDrugTotalList = newDrugTotalList.map { newDrugTotal ->
                        // Encontrar el DrugTotal existente con el mismo drugId
                        val existingDrugTotal = existingDrugTotalList.find { it.drugId == newDrugTotal.drugId }

                        // Comprobar si hay cambios en el objeto nuevo comparado con el existente
                        val isChanged = newDrugTotal.lastUpdatedDay != existingDrugTotal?.lastUpdatedDay
                        // Every drug from the API is stored with favourite reset to false. The
                        // offline path below keeps the value toDrugTotal produces.
                        newDrugTotal.copy(mustBeUpdated = isChanged, favourite = false)
                    }

                    if (updatedDrugTotalList.isNotEmpty()) {
                        // Actualizar la base de datos con la nueva lista generada
                        repository.insertDrugsSuspend(updatedDrugTotalList)
                        logDebug(this, "insert finished successful", TAG)
                        return Result.success()
                    } else {
                        logError(this, "list from api is empty, finished not successful", TAG)
                        // An empty API list is treated like a failure and replaced by the bundled
                        // asset data.
                        cacheOffline(existingDrugTotalList)
                        return Result.success()
                    }
                } ?: run {
                    logError(this, "body from api is null, start cache offline", TAG)
                    cacheOffline(existingDrugTotalList)
                    return Result.success()
                }
            } else if (response.isSuccessful) {
                logDebug(this, "finished successful", TAG)
                return Result.success()
            } else {
                logError(this, "response is not successful, start cache offline", TAG)
                cacheOffline(existingDrugTotalList)
            }
        } catch (ex: Exception) {
            logError(this, "exception: $ex", TAG)
        }
        // Every exit returns success, so WorkManager never schedules a retry. Exceptions other than the
        // API call's (which take the offline path) are only logged; the stored list stays as it was.
        return Result.success()
    }

    /**
     * This swallows its own exceptions, so a bad or missing asset never reaches the catch in
     * doWork. Each record is matched with a linear find, so the work grows as new size times
     * existing size.
     */
    private suspend fun cacheOffline(existingDrugTotalList: List<DrugTotal>) {
        logDebug(this, "cache offline started", TAG)
        try {
            // Cargar datos desde el archivo JSON en la carpeta assets
            val gson = Gson()
            // The path is fixed, so the fallback always loads the same snapshot bundled with the
            // app.
            val json = applicationContext.assets.readAssetsFile("offline_data_1021/drugs_drugList.json")
            val drugResponse = gson.fromJson(json, DrugResponse::class.java)

            // Convertir la lista de drugs cargados del archivo a DrugTotal
            val offlineDrugTotalList = drugResponse.drugs.map { it.toDrugTotal() }

            // Mapear para actualizar los campos `isChangedInLastSync`
            val updatedDrugTotalList = offlineDrugTotalList.map { newDrugTotal ->
                // Encontrar el DrugTotal existente con el mismo drugId
                val existingDrugTotal = existingDrugTotalList.find { it.drugId == newDrugTotal.drugId }
                // Comprobar si hay cambios en el objeto nuevo comparado con el existente
                val isChanged = newDrugTotal.lastUpdatedDay != existingDrugTotal?.lastUpdatedDay
                // A drug whose id is not stored yet is compared against null. It therefore counts
                // as changed, even when its lastUpdatedDay is itself null.
                newDrugTotal.copy(mustBeUpdated = isChanged)
            }

            // Insertar la lista de drugs en la base de datos a traves del repositorio
            if (updatedDrugTotalList.isNotEmpty()) {
                repository.insertDrugsSuspend(updatedDrugTotalList)
                logDebug(this, "cache offline successful", TAG)
            } else {
                logError(this, "list from assets is empty, cache offline is not successful", TAG)
            }
        } catch (ex: Exception) {
            logError(this, "cache offline exception: $ex", TAG)
        }
    }

    companion object {
        private const val TAG = "CacheDrugsWorkManager"
    }
}
