/*
 * Implements a favourite with English and Spanish names and an update timestamp. setLocalizedName
 * copies one name into private state that localizedName returns, so it must be called first.
 */
package com.britevo.aidsinfoapp.repositories.models.room

import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.extensions.toNoteDate

import org.joda.time.DateTime

data class FavouriteImpl(

        val id: Int = 0,

        val favouriteId: Int,

        val favouriteParentId: Int = 0,

        val nameEn: String,

        val nameEs: String,

        var updatedDate: Long,

        var entityType: Int = EntityType.DRUG.value,

        val version: Int?

) : Favourite() {



    override fun setLocalizedName(selectedLanguage: AppLanguage) {
        localizedBookPartName = when (selectedLanguage) {
            AppLanguage.ENGLISH -> nameEn
            AppLanguage.SPANISH -> nameEs
        }
    }

    override val localizedName: String
        get() = localizedBookPartName

    /**
     * Joda DateTime reads updatedDate as epoch milliseconds before toNoteDate formats it.
     */
    override val dateString: String
        get() = DateTime(updatedDate).toNoteDate()

    /**
     * Empty until setLocalizedName runs; being outside the constructor, equals, hashCode and copy
     * ignore it.
     */
    private var localizedBookPartName: String = ""

    companion object {
        enum class VersionType(val value: Int) {
            BRIEF_VERSION(1),
            FULL_VERSION(0)
        }
    }
}
