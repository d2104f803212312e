/*
 * Koin recipe that builds the settings repository from one dependency taken from the container.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.settings.SettingsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.settings.SettingsRepositoryImpl

import org.koin.core.definition.Definition

/**
 * Declared as Definition<SettingsRepository>, so the binding is keyed by the interface, not the
 * implementation.
 */
val SettingsRepositoryDefinition: Definition<SettingsRepository> = {SettingsRepositoryImpl(get())}
