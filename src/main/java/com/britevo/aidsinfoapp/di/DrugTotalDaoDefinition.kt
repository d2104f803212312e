/*
 * Resolves ClinicInfoDataBase from the Koin scope and returns its DrugTotalDao, so the DAO comes
 * from whichever database instance Koin supplies.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DrugTotalDaoDefinition: (Scope, ParametersHolder) -> DrugTotalDao {
    override fun invoke(s: Scope, p: ParametersHolder) =
        s.get<ClinicInfoDataBase>().getDrugTotalDao()
}
