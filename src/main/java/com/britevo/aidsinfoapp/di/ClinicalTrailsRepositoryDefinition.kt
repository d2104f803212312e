/*
 * Koin recipe that builds the clinical trials repository implementation whenever the container
 * asks for it.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.clinicalTrails.ClinicalTrailsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.clinicalTrails.ClinicalTrailsRepositoryImpl

import org.koin.core.definition.Definition

/**
 * Each get() fills one constructor argument by its declared type and fails if no binding exists
 * for that type.
 */
val ClinicalTrailsRepositoryDefinition: Definition<ClinicalTrailsRepository> = {ClinicalTrailsRepositoryImpl(get(), get(), get(), get())}
