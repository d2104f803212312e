/*
 * Gives Koin the guideline item related-content DAO, taken from the database that the requesting
 * scope resolves.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemRelatedContentDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GuidelineItemRelatedContentDaoProvider :
    (Scope, ParametersHolder) -> GuidelineItemRelatedContentDao {
    /**
     * Parameters go unused, so every call with the same scope returns whatever DAO that database
     * hands back.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GuidelineItemRelatedContentDao =
        scope.get<ClinicInfoDataBase>().getGuidelineItemRelatedContentDao()
}
