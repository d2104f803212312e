/*
 * Koin factory function that turns the scope's database into a guideline item DAO.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GuidelineItemDaoProvider : (Scope, ParametersHolder) -> GuidelineItemDao {
    /**
     * The database must already be defined in Koin, otherwise the scope lookup throws before any
     * DAO is made.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GuidelineItemDao =
        scope.get<ClinicInfoDataBase>().getGuidelineItemDao()
}
