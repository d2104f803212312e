/*
 * Supplies GuidelineItemDetailsDao to Koin by first fetching ClinicInfoDataBase from the resolving
 * scope, so the database definition must be registered in the same container.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDetailsDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GuidelineItemDetailsDaoDefinition: (Scope, ParametersHolder) -> GuidelineItemDetailsDao {
    override fun invoke(s: Scope, p: ParametersHolder) =
        s.get<ClinicInfoDataBase>().getGuidelineItemDetailsDao()
}
