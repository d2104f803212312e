/*
 * Koin recipe that builds the guidelines repository implementation.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.guidelines.GuidelinesRepository
import com.britevo.aidsinfoapp.repositories.iteractors.guidelines.GuidelinesRepositoryImpl

import org.koin.core.definition.Definition

/**
 * The five get() calls are resolved by constructor parameter type, so each one needs a matching
 * binding.
 */
val GuidelinesRepositoryDefinition: Definition<GuidelinesRepository> = {
    GuidelinesRepositoryImpl(get(), get(), get(), get(), get())
}
