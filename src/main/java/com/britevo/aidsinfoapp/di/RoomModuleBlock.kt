/*
 * Supplies a Koin module with one singleton binding per persistence type: the Room database class
 * plus the DAO interfaces. Each binding pairs an explicit type argument with a definition lambda
 * kept as a property of this object, so callers resolve instances by type alone. Nothing is
 * registered until invoke runs against a Module, and by default Koin builds each instance on its
 * first request and reuses it afterwards.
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
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDetailsDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemRelatedContentDao
import com.britevo.aidsinfoapp.repositories.room.dao.link.LinkDao
import com.britevo.aidsinfoapp.repositories.room.dao.notes.NotesDao
import com.britevo.aidsinfoapp.repositories.room.dao.privacyPolicy.PrivacyPolicyDao
import org.koin.core.module.Module

// Registers the Room database and each of its DAOs as root-scoped singletons.
object RoomModuleBlock : Function1<Module, Unit> {
    /**
     * Implementing Function1<Module, Unit> lets the object be called as RoomModuleBlock(module) or
     * passed wherever a function taking a Module is expected, so the whole list is added in one
     * call.
     */
    override fun invoke(
      module: Module) {
        // The explicit type argument is the lookup key: the instance is registered under
        // ClinicInfoDataBase only, with no qualifier, so get<ClinicInfoDataBase>() finds it and
        // the definition must yield that type. Listing it first does not make it load first,
        // because creation follows the order of requests.
        module.single<ClinicInfoDataBase>(definition = clinicInfoDataBaseFunction)
        module.single<GlossaryImageDao>(definition = glossaryImageFunction)
        module.single<GlossaryAllDao>(definition = glossaryAllFunction)
        module.single<LinkDao>(definition = linkFunction)
        module.single<GlossaryContentDao>(definition = glossaryContentFunction)
        module.single<GlossaryRelatedTermsDao>(definition = glossaryRelatedTermsFunction)
        module.single<GuidelineBookPartDocumentDao>(definition = guidelineBookPartDocumentFunction)
        module.single<GuidelineItemRelatedContentDao>(definition = guidelineItemRelatedContentFunction)
        module.single<GuidelineItemDao>(definition = guidelineItemFunction)
        module.single<GuidelineItemDetailsDao>(definition = guidelineItemDetailsFunction)
        module.single<GuidelineBookPartDao>(definition = guidelineBookPartFunction)
        // Every binding follows the same pattern: one type, no qualifier, one shared instance per
        // Koin container, so a second DAO of the same type would need a qualifier to be told
        // apart.
        module.single<DrugTotalDao>(definition = drugTotalFunction)
        module.single<PrivacyPolicyDao>(definition = privacyPolicyFunction)
        module.single<DrugsDictionaryDao>(definition = drugsDictionaryFunction)
        module.single<DrugDetailsAllDao>(definition = drugDetailsAllFunction)
        module.single<ExceptionModelDao>(definition = exceptionModelFunction)
        module.single<DrugSummaryOldDao>(definition = drugSummaryOldFunction)
        module.single<NotesDao>(definition = notesFunction)
        module.single<DrugAlertDao>(definition = drugAlertFunction)
        module.single<CountriesDao>(definition = countriesFunction)
        module.single<StatesDao>(definition = statesFunction)
        module.single<DrugOldDao>(definition = drugOldFunction)
        module.single<FavouritesDao>(definition = favouritesFunction)
        // Removing a line here makes a later request for that type fail when it is resolved, not
        // when this block runs.
        module.single<AlarmDao>(definition = alarmFunction)
    }
}
