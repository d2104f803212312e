/*
 * Koin definition that looks up ClinicInfoDataBase in the resolving scope and returns its
 * guideline book part DAO; any parameters passed at injection go unused.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GuidelineBookPartDaoDefinition: (Scope, ParametersHolder) -> GuidelineBookPartDao {
    override fun invoke(s: Scope, p: ParametersHolder) =
        s.get<ClinicInfoDataBase>().getGuidelineBookPartDao()
}
