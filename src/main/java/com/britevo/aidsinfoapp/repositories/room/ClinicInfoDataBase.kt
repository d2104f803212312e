/*
 * Declares the app's Room database as an abstract class whose only members are abstract DAO
 * getters, one for each data area. These areas are alarms, drug alerts, countries and states,
 * current and old drug data, favourites, glossary, guidelines, links, notes, privacy policy, a
 * drugs dictionary and exception models. Room's generated subclass supplies every getter, so
 * callers obtain DAOs through a database instance instead of creating them.
 */
package com.britevo.aidsinfoapp.repositories.room

import androidx.room.RoomDatabase
import com.britevo.aidsinfoapp.repositories.room.dao.ExceptionModelDao
import com.britevo.aidsinfoapp.repositories.room.dao.alarm.AlarmDao
import com.britevo.aidsinfoapp.repositories.room.dao.alerts.DrugAlertDao
import com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails.CountriesDao
import com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails.StatesDao
import com.britevo.aidsinfoapp.repositories.room.dao.dictionary.DrugsDictionaryDao
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugDetailsAllDao
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao
import com.britevo.aidsinfoapp.repositories.room.dao.drugsOld.DrugOldDao
import com.britevo.aidsinfoapp.repositories.room.dao.drugsOld.DrugSummaryOldDao
import com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug.FavouritesDao
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryAllDao
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryContentDao
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryImageDao
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryRelatedTermsDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDocumentDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineDocumentDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDetailsDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemRelatedContentDao
import com.britevo.aidsinfoapp.repositories.room.dao.link.LinkDao
import com.britevo.aidsinfoapp.repositories.room.dao.notes.NotesDao
import com.britevo.aidsinfoapp.repositories.room.dao.privacyPolicy.PrivacyPolicyDao

/**
 * The class is kept abstract so that the Room-generated implementation can provide the DAO bodies;
 * it holds no state or logic of its own.
 */
abstract class ClinicInfoDataBase : RoomDatabase() {
    /**
     * Each getter takes no arguments, and the DAO it returns carries the queries for its own
     * tables.
     */
    abstract fun getAlarmDao(): AlarmDao
    abstract fun getDrugAlertDao(): DrugAlertDao
    /**
     * Countries and states have separate DAOs, both under the clinicalTrails package.
     */
    abstract fun getCountriesDao(): CountriesDao
    abstract fun getStatesDao(): StatesDao
    abstract fun getDrugDetailsAllDao(): DrugDetailsAllDao
    abstract fun getDrugTotalDao(): DrugTotalDao
    /**
     * The Old drug DAOs sit alongside DrugTotalDao and DrugDetailsAllDao, so both drug layouts can
     * be queried from the same database.
     */
    abstract fun getDrugOldDao(): DrugOldDao
    abstract fun getDrugSummaryOldDao(): DrugSummaryOldDao
    abstract fun getFavouritesDao(): FavouritesDao
    /**
     * The glossary is split across four DAOs, for all entries, content, images and related terms.
     */
    abstract fun getGlossaryAllDao(): GlossaryAllDao
    abstract fun getGlossaryContentDao(): GlossaryContentDao
    abstract fun getGlossaryImageDao(): GlossaryImageDao
    abstract fun getGlossaryRelatedTermsDao(): GlossaryRelatedTermsDao
    /**
     * Guideline data is spread over six DAOs, covering documents, book parts, and items with their
     * details and related content.
     */
    abstract fun getGuidelineDocumentDao(): GuidelineDocumentDao
    abstract fun getGuidelineBookPartDocumentDao(): GuidelineBookPartDocumentDao
    abstract fun getGuidelineBookPartDao(): GuidelineBookPartDao
    abstract fun getGuidelineItemDetailsDao(): GuidelineItemDetailsDao
    abstract fun getGuidelineItemRelatedContentDao(): GuidelineItemRelatedContentDao
    abstract fun getGuidelineItemDao(): GuidelineItemDao
    abstract fun getLinkDao(): LinkDao
    abstract fun getNotesDao(): NotesDao
    abstract fun getPrivacyPolicyDao(): PrivacyPolicyDao

    abstract fun getDrugsDictionaryDao(): DrugsDictionaryDao

    abstract fun getExceptionModelDao() : ExceptionModelDao

}
