/*
 * Supplies the guideline book-part document DAO to Koin by resolving the database from the calling
 * scope and returning its DAO.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDocumentDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the object is itself a function type, it can be handed to Koin directly as a definition.
 */
internal object GuidelineBookPartDocumentDaoProvider : (Scope, ParametersHolder) -> GuidelineBookPartDocumentDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GuidelineBookPartDocumentDao =
        scope.get<ClinicInfoDataBase>().getGuidelineBookPartDocumentDao()
}
