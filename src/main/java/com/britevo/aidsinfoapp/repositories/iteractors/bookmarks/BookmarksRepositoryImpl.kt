/*
 * Keeps the favourites table in step with bookmark toggles for drugs, glossary entries and
 * guideline book parts, and exposes that table as flows. Each toggle asks FavouritesDao for a
 * count of matching rows by entity type, id and, for guidelines, version. A count of zero leads to
 * inserting a new FavouriteImpl, and any other count leads to deleting the match. Subscribe
 * methods turn the DAO's count flow into a Boolean and run the upstream on dispatcherIO. Drug and
 * glossary rows get a null version, while guideline rows carry the full or brief version number,
 * so one book part can hold two bookmarks.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.bookmarks

import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemTitle
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao
import com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug.FavouritesDao
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryContentDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDao
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.logDebug
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * dispatcherIO is applied only to returned flows through flowOn, and the suspend methods here do
 * not switch dispatcher themselves.
 */
class BookmarksRepositoryImpl(
    private val dispatcherIO: CoroutineDispatcher,
    private val favouritesDao: FavouritesDao,
    private val glossaryContentDao: GlossaryContentDao,
    private val guidelineItemDao: GuidelineItemDao,
    private val drugTotalDao: DrugTotalDao,
) : BookmarksRepository {

    companion object {
        private const val TAG = "BookmarksRepositoryImpl"
    }

    /**
     * Emits true whenever at least one row matches the drug type and id, so a count of 2 still
     * maps to true, and the flow re-emits as the DAO flow does.
     */
    override fun subscribeOnDrugCheckIsFavorite(drugId: Int): Flow<Boolean> {
        return favouritesDao.checkIsFavorite(EntityType.DRUG.value, drugId)
            .map { result -> result > 0 }
            .flowOn(dispatcherIO)
    }

    override suspend fun updateDrugFavouriteStateSuspend(drugId: Int) {
        logDebug(this, "updateDrugTotalFavouriteState", TAG)
        // The drug is loaded before the favourite check, so it is read even on the delete path,
        // and its null names become empty strings in the inserted row.
        val drug = drugTotalDao.getDrugByIdSuspend(drugId)
        val entityType = EntityType.DRUG.value
        // Zero means not bookmarked, so this inserts; any positive count is treated as bookmarked
        // and removed.
        if (favouritesDao.checkIsFavoriteSuspend(
                entityType = entityType,
                favouriteId = drugId
            ) == 0
        ) {
            // version stays null for drugs, matching the version-less delete that deleteBookmark
            // and the else branch use for such rows.
            favouritesDao.insertSuspend(
                FavouriteImpl(
                    favouriteId = drugId,
                    nameEn = drug.drugNameEn ?: "",
                    nameEs = drug.drugNameEs ?: "",
                    updatedDate = System.currentTimeMillis(),
                    entityType = entityType,
                    version = null
                )
            )
        } else {
            favouritesDao.deleteByFavouriteIdSuspend(
                entityType = entityType,
                favouriteId = drugId,
            )
        }
    }

    override fun getAllBookmarks(): Flow<List<FavouriteImpl>> {
        return favouritesDao.getAllBookmarks().flowOn(dispatcherIO)
    }

    override fun getGuidelinesTitles(): Flow<List<GuidelineItemTitle>> {
        return guidelineItemDao.getGuidelinesTitles().flowOn(dispatcherIO)
    }

    /**
     * Chooses the delete overload by whether the row has a version; deleting the brief bookmark of
     * book part 12 passes the brief version, so a full bookmark of part 12 survives.
     */
    override suspend fun deleteBookmark(favourite: FavouriteImpl) {
        if (favourite.version != null) {
            favouritesDao.deleteByFavouriteIdSuspend(
                entityType = favourite.entityType,
                favouriteId = favourite.favouriteId,
                version = favourite.version
            )
        } else {
            favouritesDao.deleteByFavouriteIdSuspend(
                entityType = favourite.entityType,
                favouriteId = favourite.favouriteId,
            )
        }
    }

    override fun subscribeOnGlossaryCheckIsFavorite(glossaryId: Int): Flow<Boolean> {
        return favouritesDao.checkIsFavorite(EntityType.GLOSSARY.value, glossaryId)
            .map { result -> result > 0 }
            .flowOn(dispatcherIO)
    }

    override suspend fun updateGlossaryFavouriteStateSuspend(glossaryId: Int) {
        logDebug(this, "updateDrugTotalFavouriteState", TAG)
        val entityType = EntityType.GLOSSARY.value
        if (favouritesDao.checkIsFavoriteSuspend(
                entityType = entityType,
                favouriteId = glossaryId
            ) == 0
        ) {
            // Titles are only looked up on the insert path, since deleting needs just the type and
            // id.
            val glossaryTitle = glossaryContentDao.getTitleByUniqIdSuspend(glossaryId)
            // Takes the first title whose lang equals the English key; if, for example, only a
            // Spanish row exists, nameEn becomes "" while nameEs gets that title.
            val engTitle =
                glossaryTitle.filter { it.lang == AppLanguage.ENGLISH.key }.map { it.glossaryTitle }
                    .firstOrNull() ?: ""
            val spTitle =
                glossaryTitle.filter { it.lang == AppLanguage.SPANISH.key }.map { it.glossaryTitle }
                    .firstOrNull() ?: ""
            favouritesDao.insertSuspend(
                FavouriteImpl(
                    favouriteId = glossaryId,
                    nameEn = engTitle,
                    nameEs = spTitle,
                    updatedDate = System.currentTimeMillis(),
                    entityType = EntityType.GLOSSARY.value,
                    version = null
                )
            )
        } else {
            favouritesDao.deleteByFavouriteIdSuspend(
                entityType = entityType,
                favouriteId = glossaryId,
            )
        }
    }

    /**
     * Differs from the BREF subscription only in the version value, so each version's bookmark
     * state is reported independently.
     */
    override fun subscribeOnGuidelineCheckIsFavoriteFull(bookPartId: Int): Flow<Boolean> {
        return favouritesDao.checkIsFavorite(
            entityType = EntityType.GUIDELINE.value,
            favouriteId = bookPartId,
            version = FavouriteImpl.Companion.VersionType.FULL_VERSION.value
        ).map { result -> result > 0 }.flowOn(dispatcherIO)
    }

    override fun subscribeOnGuidelineCheckIsFavoriteBREF(bookPartId: Int): Flow<Boolean> {
        return favouritesDao.checkIsFavorite(
            entityType = EntityType.GUIDELINE.value,
            favouriteId = bookPartId,
            version = FavouriteImpl.Companion.VersionType.BRIEF_VERSION.value
        ).map { result -> result > 0 }.flowOn(dispatcherIO)
    }

    override suspend fun updateGuidelineFavouriteStateSuspend(
        bookPart: GuidelineBookPart,
        isBriefVersion: Boolean
    ) {
        logDebug(this, "updateDrugTotalFavouriteState id: ${bookPart.id} isBriefVersion: $isBriefVersion", TAG)
        // Both this write side and the subscribe methods take their version numbers from
        // FavouriteImpl.VersionType (BookPartWebViewModel.VersionType holds the same numbers).
        val versionInt = if (isBriefVersion) {
            FavouriteImpl.Companion.VersionType.BRIEF_VERSION.value
        } else {
            FavouriteImpl.Companion.VersionType.FULL_VERSION.value
        }
        val entityType = EntityType.GUIDELINE.value
        // The same bookPart.id.toInt() value is used for the check, the insert and the delete,
        // keeping the three calls on the same key.
        if (favouritesDao.checkIsFavoriteSuspend(
                entityType = entityType,
                favouriteId = bookPart.id.toInt(),
                version = versionInt
            ) == 0
        ) {
            // Both name fields take the single book part title, and favouriteParentId records the
            // owning guidelineId.
            favouritesDao.insertSuspend(
                FavouriteImpl(
                    favouriteId = bookPart.id.toInt(),
                    favouriteParentId = bookPart.guidelineId,
                    nameEn = bookPart.title,
                    nameEs = bookPart.title,
                    updatedDate = System.currentTimeMillis(),
                    entityType = EntityType.GUIDELINE.value,
                    version = versionInt
                )
            )
        } else {
            // Passing versionInt removes only the row for the version being toggled, leaving the
            // other version's bookmark in place.
            favouritesDao.deleteByFavouriteIdSuspend(
                entityType = entityType,
                favouriteId = bookPart.id.toInt(),
                version = versionInt
            )
        }
    }
}
