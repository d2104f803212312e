/*
 * Empty marker interface; RecycleHeader implements it to share one list element type.
 */
package com.britevo.aidsinfoapp.repositories.models

interface RecycleItemAndHeader
