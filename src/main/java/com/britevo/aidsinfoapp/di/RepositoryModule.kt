package com.britevo.aidsinfoapp.di

import org.koin.dsl.module

/** Every repository implementation under its interface, as RepositoryModuleDefinition registers them. */
val repositoryModule = module { RepositoryModuleDefinition()(this) }
