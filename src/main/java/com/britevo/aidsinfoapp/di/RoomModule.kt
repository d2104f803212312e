/*
 * Binds the Room database and its DAOs into Koin. The top-level Definition values are the bodies
 * Koin runs when a type is resolved: some are definition or provider instances, the rest fetch the
 * shared ClinicInfoDataBase from the resolving scope with get() and call one of its DAO getters.
 * roomModule hands its module receiver to RoomModuleBlock, which registers those values, and then
 * adds the GuidelineDocumentDao binding itself. Since the lambdas resolve the database only when
 * they run, a DAO can be created only in a Koin application that also holds the database
 * definition.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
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
import org.koin.core.definition.Definition
import org.koin.dsl.module

// The definitions RoomModuleBlock names: the Definition/Provider classes where one exists, the
// DAO getter of the shared database otherwise.
internal val clinicInfoDataBaseFunction: Definition<ClinicInfoDataBase> = RoomDatabaseDefinition()
/**
 * These are constructed instances, created when this file's top-level values are initialized; as
 * Definition values each one must be callable with a Koin scope and its parameters.
 */
internal val drugTotalFunction: Definition<DrugTotalDao> = DrugTotalDaoDefinition()
internal val privacyPolicyFunction: Definition<PrivacyPolicyDao> = PrivacyPolicyDaoDefinition()
internal val guidelineBookPartFunction: Definition<GuidelineBookPartDao> = GuidelineBookPartDaoDefinition()
internal val guidelineItemDetailsFunction: Definition<GuidelineItemDetailsDao> = GuidelineItemDetailsDaoDefinition()
/**
 * Referenced without a call, so each of these names is an object used as the definition itself.
 */
internal val glossaryContentFunction: Definition<GlossaryContentDao> = GlossaryContentDaoProvider
internal val glossaryRelatedTermsFunction: Definition<GlossaryRelatedTermsDao> = GlossaryRelatedTermsDaoProvider
internal val guidelineBookPartDocumentFunction: Definition<GuidelineBookPartDocumentDao> = GuidelineBookPartDocumentDaoProvider
internal val guidelineItemFunction: Definition<GuidelineItemDao> = GuidelineItemDaoProvider
internal val guidelineItemRelatedContentFunction: Definition<GuidelineItemRelatedContentDao> = GuidelineItemRelatedContentDaoProvider
/**
 * Runs on each resolution of this definition and asks that same scope for the database; if no
 * database definition is registered, get throws and no DAO is made.
 */
internal val glossaryImageFunction: Definition<GlossaryImageDao> = { get<ClinicInfoDataBase>().getGlossaryImageDao() }
internal val glossaryAllFunction: Definition<GlossaryAllDao> = { get<ClinicInfoDataBase>().getGlossaryAllDao() }
internal val linkFunction: Definition<LinkDao> = { get<ClinicInfoDataBase>().getLinkDao() }
internal val drugsDictionaryFunction: Definition<DrugsDictionaryDao> = { get<ClinicInfoDataBase>().getDrugsDictionaryDao() }
internal val drugDetailsAllFunction: Definition<DrugDetailsAllDao> = { get<ClinicInfoDataBase>().getDrugDetailsAllDao() }
internal val exceptionModelFunction: Definition<ExceptionModelDao> = { get<ClinicInfoDataBase>().getExceptionModelDao() }
internal val drugSummaryOldFunction: Definition<DrugSummaryOldDao> = { get<ClinicInfoDataBase>().getDrugSummaryOldDao() }
internal val notesFunction: Definition<NotesDao> = { get<ClinicInfoDataBase>().getNotesDao() }
internal val drugAlertFunction: Definition<DrugAlertDao> = { get<ClinicInfoDataBase>().getDrugAlertDao() }
internal val countriesFunction: Definition<CountriesDao> = { get<ClinicInfoDataBase>().getCountriesDao() }
internal val statesFunction: Definition<StatesDao> = { get<ClinicInfoDataBase>().getStatesDao() }
internal val drugOldFunction: Definition<DrugOldDao> = { get<ClinicInfoDataBase>().getDrugOldDao() }
internal val favouritesFunction: Definition<FavouritesDao> = { get<ClinicInfoDataBase>().getFavouritesDao() }
internal val alarmFunction: Definition<AlarmDao> = { get<ClinicInfoDataBase>().getAlarmDao() }

/**
 * The database and its DAOs, as RoomModuleBlock registers them, plus the one DAO it leaves out.
 * Declared after the definitions above: RoomModuleBlock reads them while this value is built.
 */
val roomModule = module {
    // RoomModuleBlock registers into this module's DSL receiver, so its bindings and the one below
    // end up in the same module.
    RoomModuleBlock(this)
    // single: built on first request and reused after that, so the database getter runs once for
    // this DAO.
    single<GuidelineDocumentDao> { get<ClinicInfoDataBase>().getGuidelineDocumentDao() }
}
