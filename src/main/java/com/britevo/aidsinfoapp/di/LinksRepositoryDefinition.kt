/*
 * Koin recipe that builds the links repository from two dependencies taken from the container.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.links.LinksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.links.LinksRepositoryImpl

import org.koin.core.definition.Definition

/**
 * Typed as the interface, so consumers inject LinksRepository rather than the implementation.
 */
val LinksRepositoryDefinition: Definition<LinksRepository> =  {LinksRepositoryImpl(get(), get())}
