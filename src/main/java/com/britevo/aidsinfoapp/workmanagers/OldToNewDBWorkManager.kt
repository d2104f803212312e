/*
 * Moves a user's data from the old drug database into the new one as a one-time background worker.
 * doWork reads a bundled map of old drug ids to new ids, gets the old drug list from the API or
 * from a bundled copy of it, and passes both to cache. cache rewrites notes, recreates favourites
 * and converts alarms into drug alerts, in that order. A preferences flag marks the transfer as
 * done and makes later runs return at once; most failure paths set it as well. Every path returns
 * Result.success, so WorkManager never retries the work.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.models.JsonOldToNew
import com.britevo.aidsinfoapp.repositories.models.network.drugOldApi.AllDrugsApp
import com.britevo.aidsinfoapp.repositories.models.network.drugOldApi.OldDrugsResponse
import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.repositories.network.OldDrugsApiClient
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.repositories.room.dao.alarm.AlarmDao
import com.britevo.aidsinfoapp.repositories.room.dao.alerts.DrugAlertDao
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao
import com.britevo.aidsinfoapp.repositories.room.dao.drugsOld.DrugOldDao
import com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug.FavouritesDao
import com.britevo.aidsinfoapp.repositories.room.dao.notes.NotesDao
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.RepeatMode
import com.britevo.aidsinfoapp.utils.getTimeLong
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import java.io.IOException
import java.lang.reflect.Type

/**
 * Takes its DAOs, API client and preferences through the constructor, so it must be built by a
 * worker factory that supplies them; the last two parameters go to CoroutineWorker.
 */
class OldToNewDBWorkManager(
        private val oldDrugsApiClient: OldDrugsApiClient,
        private val notesDao: NotesDao,
        private val drugOldDao: DrugOldDao,
        private val drugTotalDao: DrugTotalDao,
        private val favouritesDao: FavouritesDao,
        private val alarmDao: AlarmDao,
        private val drugAlertDao: DrugAlertDao,
        private val preferences: PreferencesRepository,
        appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        private const val TAG = "OldToNewDBWorkManager"
        /**
         * Bundled asset holding JsonOldToNew pairs; each lookup below takes the first pair whose
         * old_id matches and uses its uniq_id, or 0 when none matches.
         */
        private const val OLD_TO_NEW_DRUG_ID_FILE = "old_to_new_id.json"
    }

    /**
     * Runs the transfer at most once per successful flag write: the flag is set after a normal
     * conversion and on each inner failure path, and it is left unset only when an exception
     * reaches the outer catch.
     */
    override suspend fun doWork(): Result {
        logDebug(this, "started", TAG)
        try {
            // Checked before anything is read, so a finished transfer never runs the conversions
            // again over data that was already rewritten.
            if (preferences.isOldToNewDBTransferred()) {
                preferences.setOldToNewDBTransferred(true)
                return Result.success()
            }

            // Declared outside the inner try so that the JsonSyntaxException fallback can pass
            // whatever map was parsed before the failure.
            var jsonOldToNewList: List<JsonOldToNew> = emptyList()
            try {
                //STEP_2: collect old_to_new_id.json
                val stream = applicationContext.assets.open(OLD_TO_NEW_DRUG_ID_FILE)
                val jsonString =
                        stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                val gson = Gson()
                // A TypeToken keeps the element type of the generic List, which Gson could not
                // recover from a plain class literal.
                val listType: Type = object : TypeToken<List<JsonOldToNew>?>() {}.type
                jsonOldToNewList = gson.fromJson(jsonString, listType)

                //STEP_3: collect old way data
                val oldDrugsResponse = responseOrError(TAG) { oldDrugsApiClient.getOldDrugsItemsSuspend() }
                // A response that is not successful and a successful one with a null body both
                // fall back to the bundled old data file, so the conversion still runs without
                // usable API data.
                if (oldDrugsResponse.isSuccessful) {

                    logDebug(this, "Response is successful", TAG)
                    val body = oldDrugsResponse.body()
                    if (body != null) {
                        cache(body, jsonOldToNewList)
                    } else {
                        logError(this, "Body from api is null", TAG)
                        cache(
                                Gson().fromJson(
                                        readAssetsFile(
                                                applicationContext.assets,
                                                "offline_data_1021/drugs_service_old.json"
                                        ),
                                        OldDrugsResponse::class.java
                                ),
                                jsonOldToNewList
                        )
                    }

                } else {
                    logError(this, "Response is not successful", TAG)
                    cache(
                            Gson().fromJson(
                                    readAssetsFile(
                                            applicationContext.assets,
                                            "offline_data_1021/drugs_service_old.json"
                                    ),
                                    OldDrugsResponse::class.java
                            ),
                            jsonOldToNewList
                    )

                }
                // Reached only after cache returns; if cache throws, the catch blocks below set
                // the flag instead.
                preferences.setOldToNewDBTransferred(true)
            } catch (e: JsonSyntaxException) {
                // This can be raised by the id map file or by a malformed API body. If the map
                // itself failed, jsonOldToNewList is still empty and every converted record gets
                // new id 0. On this path the flag is set whether or not this fallback succeeds.
                logError(this, "JsonSyntaxException $e", TAG)
                // Second attempt uses only the bundled file; if that fails too, the flag is still
                // set and the work ends.
                try {
                    cache(
                            Gson().fromJson(
                                    readAssetsFile(
                                            applicationContext.assets,
                                            "offline_data_1021/drugs_service_old.json"
                                    ),
                                    OldDrugsResponse::class.java
                            ),
                            jsonOldToNewList
                    )
                    preferences.setOldToNewDBTransferred(true)
                } catch (e: Exception) {
                    logError(this, "readAssetsFile Exception: $e", TAG)
                    preferences.setOldToNewDBTransferred(true)
                    return Result.success()
                }
            } catch (e: IOException) {
                // Reached when the id map asset cannot be opened (a failing network call takes the
                // bundled-file path above). Treated as final.
                logError(this, "IOException $e", TAG)
                preferences.setOldToNewDBTransferred(true)
                return Result.success()
            } catch (e: Exception) {
                // Any other failure, such as one thrown while converting records, also marks the
                // transfer done and falls through to success, so converted records may be partial.
                logError(this, "Exception $e", TAG)
                preferences.setOldToNewDBTransferred(true)
            }
        } catch (ex: Exception) {
            // Catches failures outside the inner try, including ones thrown by the preferences
            // calls in the catch blocks; it does not set the flag, so a later run starts the
            // transfer again.
            logError(this, "exception: $ex", TAG)
        }
        return Result.success()
    }

    /**
     * Converts the three kinds of old user data with one drug list and one id map; each step reads
     * its own old table, so an empty drug list still lets favourites and alarms convert.
     */
    private suspend fun cache(
            oldDrugsResponse: OldDrugsResponse, jsonOldToNewList: List<JsonOldToNew>
    ) {
        // An empty or missing temp ends the conversion with nothing written, yet doWork still sets
        // the flag afterwards.
        if (oldDrugsResponse.temp.isNullOrEmpty()) {
            logError(this, "cache oldDrugsResponse isNullOrEmpty", TAG)
            return
        }
        // Only the first entry of temp is read; any further entries are ignored.
        val oldDrugList = oldDrugsResponse.temp!!.get(0).allDrugsApp_DrugList

        //convert Notes
        convertOldToNewNotes(oldDrugList, jsonOldToNewList)

        //convert Favourites
        convertOldFavouritesToNew(jsonOldToNewList)

        //convert Alarm/ Alerts
        convertOldAlertsToNew(oldDrugList, jsonOldToNewList)
    }

    private suspend fun convertOldToNewNotes(
            allDrugsApps: List<AllDrugsApp>, jsonOldToNewList: List<JsonOldToNew>
    ) {
        // Old notes were stored under the drug's position in the list, starting at 1, so the
        // counter must advance for every drug, including drugs with no notes.
        // All positions are read before any note is rewritten, so a rewritten note, whose parent
        // is now a new drug id, is not read again as the note of a later position.
        val oldNotesByPosition = allDrugsApps.indices.map { notesDao.getNotesByParentIdSuspend(it + 1) }
        var id = 0
        allDrugsApps.forEach { allDrugsApp ->
            id++ // old notes are keyed by the 1-based position of the drug in the list
            val notesByParentIdSuspend = oldNotesByPosition[id - 1]
            if (!notesByParentIdSuspend.isNullOrEmpty()) {

                // For example, if the third drug has drugID 42 and the map pairs old_id 42 with
                // uniq_id 1007, the notes stored under parent 3 are rewritten under parent 1007.
                val drugId = jsonOldToNewList.firstOrNull { it.old_id == allDrugsApp.drugID }?.uniq_id ?: 0
                // Notes of a drug with a blank name are not rewritten and keep their old position
                // as parent.
                notesByParentIdSuspend.forEach { oldNote ->
                    if (!allDrugsApp.drugName.isNullOrBlank()) {
                        notesDao.insertSuspend(
                                // The old row's id: the note is rewritten in place, not copied.
                                Note(
                                        id = oldNote.id,
                                        parentRelativeId = drugId,
                                        name = allDrugsApp.drugName,
                                        noteId = oldNote.noteId,
                                        noteData = oldNote.noteData,
                                        updatedDate = oldNote.updatedDate
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Recreates each old favourite in the new favourites table under the mapped drug id, then
     * updates the matching drug row.
     */
    private suspend fun convertOldFavouritesToNew(jsonOltToNewList: List<JsonOldToNew>) {
        drugOldDao.getAllFavouritesSuspend()?.let {
            it.forEach { oldFavourite ->
                val drugId =
                        jsonOltToNewList.firstOrNull { it.old_id == oldFavourite.drugId }?.uniq_id ?: 0
                // Passes 0 for the id, disease id and last sync fields and the current time in ms
                // as the date; missing names become empty strings.
                favouritesDao.insertSuspend(
                        FavouriteImpl(
                                0,
                                drugId,
                                0, //disease_id,
                                oldFavourite.drugName ?: "",
                                oldFavourite.nameSp ?: "",
                                DateTime().millis,
                                0, //lastDateSynced
                                null //image
                        )
                )
                // Reads the drug by the mapped id, which is 0 when the old id had no pair in the
                // map.
                val newFavouriteDrug = drugTotalDao.getDrugByIdSuspend(drugId)
                // Copies every field of the stored drug back unchanged except two boolean
                // arguments, both passed as false.
                drugTotalDao.updateSuspend(
                        DrugTotal(
                                newFavouriteDrug.drugId,
                                newFavouriteDrug.oldId,
                                newFavouriteDrug.drugNameEs,
                                newFavouriteDrug.drugNameEn,
                                newFavouriteDrug.imageUrlEs,
                                newFavouriteDrug.imageUrlEn,
                                newFavouriteDrug.lastDateSynced,
                                newFavouriteDrug.lastUpdatedDay,
                                false,
                                newFavouriteDrug.classIds,
                                newFavouriteDrug.clinicalTrialQuery,
                                newFavouriteDrug.drugTypeId,
                                newFavouriteDrug.drugSoundEs,
                                newFavouriteDrug.drugSoundEn,
                                newFavouriteDrug.drugConditionId,
                                newFavouriteDrug.imageDecoded,
                                false
                        )
                )
            }
        }

    }

    /**
     * Turns each old alarm into a DrugAlert, resolving its drug name from the old drug list and
     * its drug id from the map.
     */
    private suspend fun convertOldAlertsToNew(
            allDrugsApps: List<AllDrugsApp>, jsonOldToNewList: List<JsonOldToNew>
    ) {
        alarmDao.getAllSuspend()?.let {
            var index = 0
            it.forEach { oldAlarm ->
                val oldDrugId = oldAlarm.drugIds?.toInt() ?: 0

                val oldAlarmDrug = allDrugsApps.firstOrNull { it.drugID == oldDrugId }
                val drugId =
                        jsonOldToNewList.firstOrNull { it.old_id == oldDrugId }?.uniq_id ?: 0

                // Every converted alert gets the EVERY_DAY repeat mode; a missing hour or minute
                // stores time 0, and a null status becomes false.
                val newAlarm = DrugAlert(
                        DrugAlert.generateId(index),
                        drugId,
                        oldAlarmDrug?.drugName ?: "",
                        RepeatMode.EVERY_DAY.id.toString(),
                        convertTimeToDate(oldAlarm.alarmHour, oldAlarm.alarmMinute) ?: 0L,
                        oldAlarm.notificationSound ?: "",
                        "",
                        status = oldAlarm.status ?: false,
                        ""
                )
                drugAlertDao.insertSuspend(newAlarm)
                // Counts alarms from 0, so the first alert's id comes from generateId(0), the
                // second from generateId(1), and so on.
                index++
            }
        }
    }

    /**
     * Returns null when either part is missing, which convertOldAlertsToNew replaces with 0L.
     */
    private suspend fun convertTimeToDate(hours: Int?, minutes: Int?): Long? {
        if (hours == null || minutes == null) return null

        // A repeating alert holds its time of day in ms after midnight, as the alert sheet stores
        // it. For example, 8 and 30 give 30,600,000.
        return getTimeLong(hours.toLong(), minutes.toLong())
    }
}
