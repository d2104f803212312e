package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryContentDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda for the glossary content DAO, so a module can register it by reference
 * instead of an inline lambda.
 */
internal object GlossaryContentDaoProvider : (Scope, ParametersHolder) -> GlossaryContentDao {
    /**
     * Resolves the database from the same scope, so the DAO shares that database instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlossaryContentDao =
        scope.get<ClinicInfoDataBase>().getGlossaryContentDao()
}
