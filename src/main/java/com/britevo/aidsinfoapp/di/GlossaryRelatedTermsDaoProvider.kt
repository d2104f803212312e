package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryRelatedTermsDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the related-terms DAO, taken from the scoped ClinicInfoDataBase.
 */
internal object GlossaryRelatedTermsDaoProvider : (Scope, ParametersHolder) -> GlossaryRelatedTermsDao {
    /**
     * Parameters are ignored; the DAO always comes from whatever database the scope resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlossaryRelatedTermsDao =
        scope.get<ClinicInfoDataBase>().getGlossaryRelatedTermsDao()
}
