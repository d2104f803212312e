/*
 * Opens the app's Room database and upgrades an older file from schema version 8 onward, one
 * Migration object per step. On the first open Room reads the file's stored version and runs the
 * registered steps in ascending order, so a version 8 file passes through 8→9, 9→10 and on to
 * 14→15. Steps 9→10 to 13→14 repeat CREATE TABLE IF NOT EXISTS for most tables, which leaves a
 * table already on disk as it is. Apart from ADD COLUMN, a table's columns change only where a
 * step drops it first, which discards its rows. Only 8→9 copies data, moving legacy DRUG and NOTES
 * rows into OLD_DRUG and NOTE.
 */
package com.britevo.aidsinfoapp.repositories.room

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.ThreadPoolExecutor

/**
 * Name of the database file, which Room places in the app's database directory. Under another name
 * Room would find no existing file. It would create a new one directly at the current version,
 * with every table empty and no migration run, and leave the old file and its rows on disk unread.
 */
private const val CLINIC_INFO_DB = "aidb"

/**
 * Returns a configured database without opening it. Room opens the file, and runs whatever
 * migrations its stored version needs, on the first real access such as a DAO call, so a failing
 * migration throws there and not in this function. Android's SQLiteOpenHelper wraps that whole
 * upgrade, every step plus Room's schema check afterwards, in one transaction, so a failure leaves
 * the file at its old version. No destructive fallback is set, so a file whose version has no path
 * through these steps, one at version 7 for example, makes Room throw instead of recreating it.
 */
fun buildDatabase(context: Context, executor: ThreadPoolExecutor): ClinicInfoDataBase {
    // enableMultiInstanceInvalidation reports table changes to other instances opened on the same
    // file name, including ones in other processes of the app, so their observed queries run
    // again. Queries and transactions share the one pool passed in, so they compete for its
    // threads. TRUNCATE keeps SQLite's rollback journal, cut to zero length at each commit,
    // instead of WAL, so readers and a committing writer block each other. The listing order of
    // the migrations does not matter, because Room chains them by each one's start and end
    // version.
    return Room.databaseBuilder(
        context,
        ClinicInfoDataBase::class.java, CLINIC_INFO_DB
    )
        .enableMultiInstanceInvalidation()
        .setTransactionExecutor(executor)
        .setQueryExecutor(executor)
        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
        .addMigrations(
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15
        )
        .build()
}

/**
 * Makes three changes on the way to 15: a version column on FavouriteImpl, and new DrugsDictionary
 * and DrugDetailsImages tables. No other table is touched, so the rest reach 15 exactly as 13→14
 * left them. Its DROPs, unlike those of earlier steps, carry IF EXISTS, so the step also runs on a
 * file that lacks either table. FavouriteImpl's change only adds a column and keeps its rows,
 * while the two rebuilt tables lose theirs.
 */
val MIGRATION_14_15: Migration = object : Migration(14, 15) {
    @SuppressLint("Range")
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing FavouriteImpl rows get NULL in version, since the default is null, and only
        // later writes set it. SQLite refuses to add a column whose name is already present, so on
        // a file that already has version this statement throws, and the whole upgrade with it.
        // FavouriteImpl must exist here; the IF NOT EXISTS creates in 8→9 to 13→14 make sure of
        // that for any file that came through them.
        database.execSQL(
            "ALTER TABLE FavouriteImpl ADD COLUMN version INTEGER default null"
        )
        // Steps 8→14 only create these two caches when missing, in an older form (dictionaryType
        // NOT NULL; images keyed on id), so a file upgraded from 8 would fail Room's check at 15.
        // The workers fill both again, so they are rebuilt as version 15 declares them.
        database.execSQL("DROP TABLE IF EXISTS `DrugsDictionary`")
        // The table was just dropped, so IF NOT EXISTS cannot skip this create. Compared with the
        // 8→14 form only dictionaryType changes: it loses NOT NULL, so a row without a type can
        // now be stored. The other four columns and the TEXT key on id stay the same. Any later
        // edit to this string has to match the entity exactly, or Room's check after the upgrade
        // throws.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DrugsDictionary` (`id` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `nameEs` TEXT NOT NULL, `dictionaryType` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("DROP TABLE IF EXISTS `DrugDetailsImages`")
        // The primary key moves from id to the new idInArray column, while id stays as a required
        // TEXT column. Two images with id "a" and idInArray "a0" and "a1" would have clashed on
        // the old key and both fit under this one. Two rows with equal idInArray still clash.
        // lang, name and alt stay nullable, and url and drugId stay required.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DrugDetailsImages` (`id` TEXT NOT NULL, `idInArray` TEXT NOT NULL, `drugId` INTEGER NOT NULL, `lang` TEXT, `name` TEXT, `alt` TEXT, `url` TEXT NOT NULL, PRIMARY KEY(`idInArray`))")
    }
}

/**
 * Drops and rebuilds eight tables, discarding their rows: GuidelineBookPart, GuidelineItem,
 * GuidelineBookPartDocument, Link, DrugAlert, CountriesList, StatesList and FdaContentEntity. It
 * repeats IF NOT EXISTS creates for the rest. Compared with 12→13 only CountriesList and
 * StatesList get new columns; the other six return in the shape they already had, so the step just
 * empties them. Every plain DROP TABLE needs its table to exist, so a file missing any of the
 * eight makes this step throw.
 */
val MIGRATION_13_14: Migration = object : Migration(13, 14) {
    @SuppressLint("Range")
    override fun migrate(database: SupportSQLiteDatabase) {
        // The DROP is what lets a new column list take effect: if the table were left in place,
        // the IF NOT EXISTS create after it would do nothing. Here the list matches 12→13's, with
        // TEXT id and parentId plus uniqId and weight, so the net effect is an empty
        // GuidelineBookPart.
        database.execSQL("DROP TABLE GuidelineBookPart")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPart` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`parentId` TEXT NOT NULL," +
                    "`menuTitle` TEXT NOT NULL," +
                    "`lastReviewed` TEXT NOT NULL," +
                    "`lastUpdated` TEXT NOT NULL," +
                    "`guidelineId` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`sectionBrief` TEXT NOT NULL," +
                    "`sectionFull` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL," +
                    "`sectionFullText` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL," +
                    "`uniqId` TEXT NOT NULL," +
                    "`weight` INTEGER NOT NULL);"
        )
        // GuidelineItem comes back exactly as 12→13 made it, weight included, so the drop only
        // clears it. Editing this create would not reach files already past 14. A further column
        // change needs its own drop-and-create in a new step, plus a matching entity.
        database.execSQL("DROP TABLE GuidelineItem")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItem` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`lastUpdatedDate` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`show` INTEGER NOT NULL," +
                    "`weight` INTEGER NOT NULL);"
        )
        // GuidelineBookPartDocument keeps the TEXT id it got in 11→12 beside the TEXT key
        // generatedId, so one id may appear on several rows. The drop removes all of them before
        // the identical table is made again.
        database.execSQL("DROP TABLE GuidelineBookPartDocument")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPartDocument` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`id` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        // No DROP comes before this create, as with most creates in this step. On a file that
        // already holds GuidelineDocument the statement does nothing, and its rows and columns
        // carry over unchanged. Its columns are the same in every step, with id a plain INTEGER
        // beside the TEXT primary key generatedId, so many rows may share an id.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineDocument` (" +
                    "`id` INTEGER NOT NULL," +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        // PRIVACY_POLICY is keyed on _id and has one nullable column, DATE_UPDATED; its three
        // INTEGER flags are NOT NULL. It is never dropped, so whatever rows it holds pass through
        // every step unchanged.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `PRIVACY_POLICY` (" +
                    "`_id` INTEGER PRIMARY KEY NOT NULL," +
                    "`ALLOW_GOOGLE_TRACKING` INTEGER NOT NULL," +
                    "`ALLOW_BUGSNAG_TRACKING` INTEGER NOT NULL," +
                    "`ACCEPT_PRIVACYPOLICY` INTEGER NOT NULL," +
                    "`DATE_UPDATED` INTEGER);"
        )
        // DrugTotal has the same seventeen columns in every step that creates it. Only drugId,
        // oldId and mustBeUpdated are NOT NULL, so the other fourteen may hold NULL. Because it is
        // kept and not dropped, its rows pass through the whole chain.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugTotal` (" +
                    "`drugId` INTEGER PRIMARY KEY NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`drugNameEs` TEXT," +
                    "`drugNameEn` TEXT," +
                    "`imageUrlEs` TEXT," +
                    "`imageUrlEn` TEXT," +
                    "`lastDateSynced` INTEGER," +
                    "`lastUpdatedDay` INTEGER," +
                    "`favourite` INTEGER," +
                    "`classIds` INTEGER," +
                    "`drugTypeId` TEXT," +
                    "`drugSoundEs` TEXT," +
                    "`drugSoundEn` TEXT," +
                    "`clinicalTrialQuery` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`imageDecoded` TEXT);"
        )
        // DrugsDictionary is still made with dictionaryType NOT NULL and only when missing, so up
        // to 14 a file keeps whichever DrugsDictionary it had. 14→15 replaces it in either case.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugsDictionary` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`dictionaryType` TEXT NOT NULL," +
                    "`selected` INTEGER NOT NULL);"
        )
        // Only id, drugId and drugTitle are NOT NULL. The other 23 columns accept NULL, so a row
        // can be stored with just those three values.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsDescription` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`oldId` INTEGER," +
                    "`drugType` TEXT," +
                    "`drugOtherNames` TEXT," +
                    "`drugPronounce` TEXT," +
                    "`drugRegistryNumber` TEXT," +
                    "`drugBrandName` TEXT," +
                    "`drugChemicalName` TEXT," +
                    "`drugOrganization` TEXT," +
                    "`drugPhaseOfDevelopment` TEXT," +
                    "`drugMolecularFormula` TEXT," +
                    "`drugTitle` TEXT NOT NULL," +
                    "`uniqId` INTEGER," +
                    "`drugClassId` INTEGER," +
                    "`drugClassLabel` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`drugConditionLabel` TEXT," +
                    "`cmsDrugDisplayImageName` TEXT," +
                    "`cmsDrugDisplayImageAlt` TEXT," +
                    "`cmsDrugDisplayImageUrl` TEXT," +
                    "`drugAudioName` TEXT," +
                    "`drugAudioUrl` TEXT," +
                    "`drugRevisionNotePatient` TEXT," +
                    "`lang` TEXT," +
                    "`lastUpdatedDate` TEXT);"
        )
        // Composite key on (topicName, drugId): one drug can hold many topics, and one topic name
        // can appear under many drugs. A second row for drug 5 with topic name "A" conflicts with
        // the first. lang may be NULL, while parentId and topicContent may not.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsContent` (" +
                    "`topicName` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`parentId` TEXT NOT NULL," +
                    "`lang` TEXT," +
                    "`topicContent` TEXT NOT NULL," +
                    "PRIMARY KEY(`topicName`, `drugId`));"
        )
        // Still keyed on id, the form 14→15 replaces. Because the create is skipped when the table
        // exists, whatever DrugDetailsImages the file holds at 13 reaches 14 as it is.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsImages` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`lang` TEXT," +
                    "`name` TEXT," +
                    "`alt` TEXT," +
                    "`url` TEXT NOT NULL);"
        )
        // GuidelineItemDetails keeps both of its dates as TEXT and makes all twelve columns NOT
        // NULL. It is never dropped, so it keeps the shape the file first got it in.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemDetails` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`guidelineLastUpdatedDate` TEXT NOT NULL," +
                    "`guidelineRevisionNote` TEXT NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`subtitle` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL);"
        )
        // All fifteen columns are NOT NULL, so every insert must supply each of them, including
        // the INTEGER flags featured and isFavourite.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryContent` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`glossaryTitle` TEXT NOT NULL," +
                    "`audioName` TEXT NOT NULL," +
                    "`audioUrl` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`term` TEXT NOT NULL," +
                    "`definition` TEXT NOT NULL," +
                    "`synonyms` TEXT NOT NULL," +
                    "`featured` INTEGER NOT NULL," +
                    "`parentTermId` INTEGER NOT NULL," +
                    "`parentTermName` TEXT NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`lang` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL);"
        )
        // Keyed on the TEXT generatedId; id is a plain INTEGER, so several rows may share one id.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemRelatedContent` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`id` INTEGER NOT NULL," +
                    "`uri` TEXT NOT NULL," +
                    "`title` TEXT NOT NULL);"
        )
        // Link is rebuilt with the same thirteen columns as 12→13, baseLink included, so this step
        // only empties it. guidelineId stays TEXT, while the drug and book-part ids stay INTEGER.
        database.execSQL("DROP TABLE Link")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Link` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`source` TEXT NOT NULL," +
                    "`link` TEXT NOT NULL," +
                    "`baseLink` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugType` TEXT NOT NULL," +
                    "`guidelineId` TEXT NOT NULL," +
                    "`guidelineType` TEXT NOT NULL," +
                    "`guidelineBookPartId` INTEGER NOT NULL," +
                    "`guidelineSubBookPartId` INTEGER NOT NULL," +
                    "`guidelineThirdBookPartId` INTEGER NOT NULL," +
                    "`glossaryId` INTEGER NOT NULL);"
        )
        // Keyed on time alone, so two records with an equal time value cannot both be stored; the
        // second insert hits the primary key.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ExceptionModel` (" +
                    "`time` INTEGER PRIMARY KEY NOT NULL," +
                    "`critical` INTEGER NOT NULL," +
                    "`className` TEXT NOT NULL," +
                    "`throwable` TEXT NOT NULL," +
                    "`thread` TEXT NOT NULL," +
                    "`active` INTEGER NOT NULL);"
        )
        // contentId and uniqId carry no FOREIGN KEY clause, so SQLite accepts any contentId,
        // whether or not a GlossaryContent row matches it.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryImage` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`contentId` TEXT NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`alt` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL);"
        )
        // DrugAlert returns in 12→13's form, with alertDate and a TEXT repeatMode. Dropping it
        // still discards every stored alert on the way to 14.
        database.execSQL("DROP TABLE DrugAlert")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugAlert` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugName` TEXT NOT NULL," +
                    "`repeatMode` TEXT NOT NULL," +
                    "`alertDate` INTEGER NOT NULL," +
                    "`notifyTone` TEXT NOT NULL," +
                    "`notifyUri` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`status` INTEGER NOT NULL);"
        )
        // id is the only key. drugId and noteId are plain columns, so many DrugNote rows may share
        // either value.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugNote` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`noteId` INTEGER NOT NULL," +
                    "`noteData` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL);"
        )
        // This is the step's only real column change: country gives way to countryCode and
        // countryName, both NOT NULL. The old rows are dropped, not split, so CountriesList starts
        // empty at 14.
        database.execSQL("DROP TABLE CountriesList")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `CountriesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`countryCode` TEXT NOT NULL," +
                    "`countryName` TEXT NOT NULL);"
        )
        // StatesList follows the same pattern, with state becoming stateCode and stateName; again
        // no row is converted.
        database.execSQL("DROP TABLE StatesList")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `StatesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`stateCode` TEXT NOT NULL, " +
                    "`stateName` TEXT NOT NULL);"
        )
        // This is the fifth step in a row, counting from 9→10, to drop and recreate
        // FdaContentEntity in the same three-column-key form. For a file coming from 9, its rows
        // are cleared at every step up to 14.
        database.execSQL("DROP TABLE FdaContentEntity")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FdaContentEntity` (" +
                    "`parentId` TEXT NOT NULL," +
                    "`drugUniqId` INTEGER NOT NULL," +
                    "`topicContent` TEXT NOT NULL," +
                    "`topicName` TEXT NOT NULL," +
                    "`labelName` TEXT NOT NULL," +
                    "PRIMARY KEY(`drugUniqId`, `topicName`, `labelName`));"
        )
        // Created without the version column, which 14→15 adds. It is never dropped, so rows
        // stored since 8→9 reach 15 with version NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FavouriteImpl` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`favouriteId` INTEGER NOT NULL," +
                    "`favouriteParentId` INTEGER NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL," +
                    "`entityType` INTEGER NOT NULL);"
        )
        // Skipped whenever NOTE already exists, as it does for a file that came through 8→9. In
        // that case these camelCase columns never appear, and NOTE keeps the uppercase columns 8→9
        // gave it, plus IS_BRIEF_VERSION from 9→10. SQLite matches table names without regard to
        // case, so the backticked NOTE here and the unquoted NOTE of 8→9 name the same table.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `NOTE` (" +
                    "`id` INTEGER NOT NULL," +
                    "`parentRelativeId` INTEGER NOT NULL," +
                    "`name` TEXT," +
                    "`noteId` INTEGER," +
                    "`noteData` TEXT," +
                    "`updatedDate` LONG," +
                    "`noteType` INTEGER NOT NULL," +
                    "PRIMARY KEY(`id`, `id`));"
        )
    }
}

/**
 * Drops and rebuilds GuidelineBookPart, GuidelineItem, GuidelineBookPartDocument, Link, DrugAlert
 * and FdaContentEntity, and repeats IF NOT EXISTS creates for everything else. Only two of those
 * rebuilds change columns. Link gains baseLink, and DrugAlert trades hours and minute for
 * alertDate, with repeatMode turned to TEXT. The other four come back, emptied, as 11→12 left
 * them.
 */
val MIGRATION_12_13: Migration = object : Migration(12, 13) {
    @SuppressLint("Range")
    override fun migrate(database: SupportSQLiteDatabase) {
        // Same TEXT-keyed shape as 11→12, and 13→14 runs this same pair again. A file upgraded
        // from 12 therefore has GuidelineBookPart emptied twice, once in each step, before it
        // reaches 14.
        database.execSQL("DROP TABLE GuidelineBookPart")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPart` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`parentId` TEXT NOT NULL," +
                    "`menuTitle` TEXT NOT NULL," +
                    "`lastReviewed` TEXT NOT NULL," +
                    "`lastUpdated` TEXT NOT NULL," +
                    "`guidelineId` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`sectionBrief` TEXT NOT NULL," +
                    "`sectionFull` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL," +
                    "`sectionFullText` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL," +
                    "`uniqId` TEXT NOT NULL," +
                    "`weight` INTEGER NOT NULL);"
        )
        // GuidelineItem stores lastUpdatedDate as INTEGER, unlike the TEXT column of that name in
        // GuidelineBookPart and GuidelineItemDetails. With INTEGER affinity SQLite turns
        // well-formed numeric text into a number, so a value written as "170" is read back as the
        // integer 170.
        database.execSQL("DROP TABLE GuidelineItem")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItem` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`lastUpdatedDate` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`show` INTEGER NOT NULL," +
                    "`weight` INTEGER NOT NULL);"
        )
        database.execSQL("DROP TABLE GuidelineBookPartDocument")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPartDocument` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`id` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineDocument` (" +
                    "`id` INTEGER NOT NULL," +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `PRIVACY_POLICY` (" +
                    "`_id` INTEGER PRIMARY KEY NOT NULL," +
                    "`ALLOW_GOOGLE_TRACKING` INTEGER NOT NULL," +
                    "`ALLOW_BUGSNAG_TRACKING` INTEGER NOT NULL," +
                    "`ACCEPT_PRIVACYPOLICY` INTEGER NOT NULL," +
                    "`DATE_UPDATED` INTEGER);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugTotal` (" +
                    "`drugId` INTEGER PRIMARY KEY NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`drugNameEs` TEXT," +
                    "`drugNameEn` TEXT," +
                    "`imageUrlEs` TEXT," +
                    "`imageUrlEn` TEXT," +
                    "`lastDateSynced` INTEGER," +
                    "`lastUpdatedDay` INTEGER," +
                    "`favourite` INTEGER," +
                    "`classIds` INTEGER," +
                    "`drugTypeId` TEXT," +
                    "`drugSoundEs` TEXT," +
                    "`drugSoundEn` TEXT," +
                    "`clinicalTrialQuery` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`imageDecoded` TEXT);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugsDictionary` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`dictionaryType` TEXT NOT NULL," +
                    "`selected` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsDescription` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`oldId` INTEGER," +
                    "`drugType` TEXT," +
                    "`drugOtherNames` TEXT," +
                    "`drugPronounce` TEXT," +
                    "`drugRegistryNumber` TEXT," +
                    "`drugBrandName` TEXT," +
                    "`drugChemicalName` TEXT," +
                    "`drugOrganization` TEXT," +
                    "`drugPhaseOfDevelopment` TEXT," +
                    "`drugMolecularFormula` TEXT," +
                    "`drugTitle` TEXT NOT NULL," +
                    "`uniqId` INTEGER," +
                    "`drugClassId` INTEGER," +
                    "`drugClassLabel` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`drugConditionLabel` TEXT," +
                    "`cmsDrugDisplayImageName` TEXT," +
                    "`cmsDrugDisplayImageAlt` TEXT," +
                    "`cmsDrugDisplayImageUrl` TEXT," +
                    "`drugAudioName` TEXT," +
                    "`drugAudioUrl` TEXT," +
                    "`drugRevisionNotePatient` TEXT," +
                    "`lang` TEXT," +
                    "`lastUpdatedDate` TEXT);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsContent` (" +
                    "`topicName` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`parentId` TEXT NOT NULL," +
                    "`lang` TEXT," +
                    "`topicContent` TEXT NOT NULL," +
                    "PRIMARY KEY(`topicName`, `drugId`));"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsImages` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`lang` TEXT," +
                    "`name` TEXT," +
                    "`alt` TEXT," +
                    "`url` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemDetails` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`guidelineLastUpdatedDate` TEXT NOT NULL," +
                    "`guidelineRevisionNote` TEXT NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`subtitle` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryContent` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`glossaryTitle` TEXT NOT NULL," +
                    "`audioName` TEXT NOT NULL," +
                    "`audioUrl` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`term` TEXT NOT NULL," +
                    "`definition` TEXT NOT NULL," +
                    "`synonyms` TEXT NOT NULL," +
                    "`featured` INTEGER NOT NULL," +
                    "`parentTermId` INTEGER NOT NULL," +
                    "`parentTermName` TEXT NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`lang` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemRelatedContent` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`id` INTEGER NOT NULL," +
                    "`uri` TEXT NOT NULL," +
                    "`title` TEXT NOT NULL);"
        )
        // baseLink arrives as TEXT NOT NULL. The table is recreated empty, so no existing link has
        // to be given a baseLink value; stored links are discarded instead, and Link holds only
        // what is inserted afterwards. All other columns match 11→12's.
        database.execSQL("DROP TABLE Link")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Link` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`source` TEXT NOT NULL," +
                    "`link` TEXT NOT NULL," +
                    "`baseLink` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugType` TEXT NOT NULL," +
                    "`guidelineId` TEXT NOT NULL," +
                    "`guidelineType` TEXT NOT NULL," +
                    "`guidelineBookPartId` INTEGER NOT NULL," +
                    "`guidelineSubBookPartId` INTEGER NOT NULL," +
                    "`guidelineThirdBookPartId` INTEGER NOT NULL," +
                    "`glossaryId` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ExceptionModel` (" +
                    "`time` INTEGER PRIMARY KEY NOT NULL," +
                    "`critical` INTEGER NOT NULL," +
                    "`className` TEXT NOT NULL," +
                    "`throwable` TEXT NOT NULL," +
                    "`thread` TEXT NOT NULL," +
                    "`active` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryImage` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`contentId` TEXT NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`alt` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL);"
        )
        // hours and minute give way to one INTEGER alertDate, and repeatMode changes from INTEGER
        // to TEXT. No stored alert is converted to the new form: the drop discards them, so an
        // upgraded file starts 13 with no DrugAlert rows.
        database.execSQL("DROP TABLE DrugAlert")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugAlert` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugName` TEXT NOT NULL," +
                    "`repeatMode` TEXT NOT NULL," +
                    "`alertDate` INTEGER NOT NULL," +
                    "`notifyTone` TEXT NOT NULL," +
                    "`notifyUri` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`status` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugNote` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`noteId` INTEGER NOT NULL," +
                    "`noteData` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `CountriesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`country` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `StatesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`state` TEXT NOT NULL);"
        )
        database.execSQL("DROP TABLE FdaContentEntity")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FdaContentEntity` (" +
                    "`parentId` TEXT NOT NULL," +
                    "`drugUniqId` INTEGER NOT NULL," +
                    "`topicContent` TEXT NOT NULL," +
                    "`topicName` TEXT NOT NULL," +
                    "`labelName` TEXT NOT NULL," +
                    "PRIMARY KEY(`drugUniqId`, `topicName`, `labelName`));"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FavouriteImpl` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`favouriteId` INTEGER NOT NULL," +
                    "`favouriteParentId` INTEGER NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL," +
                    "`entityType` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `NOTE` (" +
                    "`id` INTEGER NOT NULL," +
                    "`parentRelativeId` INTEGER NOT NULL," +
                    "`name` TEXT," +
                    "`noteId` INTEGER," +
                    "`noteData` TEXT," +
                    "`updatedDate` LONG," +
                    "`noteType` INTEGER NOT NULL," +
                    "PRIMARY KEY(`id`, `id`));"
        )
    }
}

/**
 * Turns guideline identifiers from INTEGER to TEXT: GuidelineBookPart's id and parentId,
 * GuidelineBookPartDocument's id and Link's guidelineId. Those three tables, plus GuidelineItem
 * and FdaContentEntity, are dropped first, so none of their rows are converted. All other tables
 * only get IF NOT EXISTS creates and keep their data. DrugAlert, CountriesList and StatesList are
 * still in their 8→9 form after this step.
 */
val MIGRATION_11_12: Migration = object : Migration(11, 12) {
    @SuppressLint("Range")
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropped so that id and parentId can become TEXT. SQLite's ALTER TABLE cannot change a
        // column's type, so only a new table can do it, and here the old rows are not copied
        // across. With TEXT affinity a number stored in id is kept as text, so 12 becomes the
        // string "12" when read back.
        database.execSQL("DROP TABLE GuidelineBookPart")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPart` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`parentId` TEXT NOT NULL," +
                    "`menuTitle` TEXT NOT NULL," +
                    "`lastReviewed` TEXT NOT NULL," +
                    "`lastUpdated` TEXT NOT NULL," +
                    "`guidelineId` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`sectionBrief` TEXT NOT NULL," +
                    "`sectionFull` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL," +
                    "`sectionFullText` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL," +
                    "`uniqId` TEXT NOT NULL," +
                    "`weight` INTEGER NOT NULL);"
        )
        // GuidelineItem keeps 10→11's eleven columns, INTEGER id included; here the drop only
        // clears it.
        database.execSQL("DROP TABLE GuidelineItem")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItem` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`lastUpdatedDate` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`show` INTEGER NOT NULL," +
                    "`weight` INTEGER NOT NULL);"
        )
        // id changes from INTEGER to TEXT, the same change GuidelineBookPart gets above, while
        // generatedId stays the key.
        database.execSQL("DROP TABLE GuidelineBookPartDocument")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPartDocument` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`id` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineDocument` (" +
                    "`id` INTEGER NOT NULL," +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `PRIVACY_POLICY` (" +
                    "`_id` INTEGER PRIMARY KEY NOT NULL," +
                    "`ALLOW_GOOGLE_TRACKING` INTEGER NOT NULL," +
                    "`ALLOW_BUGSNAG_TRACKING` INTEGER NOT NULL," +
                    "`ACCEPT_PRIVACYPOLICY` INTEGER NOT NULL," +
                    "`DATE_UPDATED` INTEGER);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugTotal` (" +
                    "`drugId` INTEGER PRIMARY KEY NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`drugNameEs` TEXT," +
                    "`drugNameEn` TEXT," +
                    "`imageUrlEs` TEXT," +
                    "`imageUrlEn` TEXT," +
                    "`lastDateSynced` INTEGER," +
                    "`lastUpdatedDay` INTEGER," +
                    "`favourite` INTEGER," +
                    "`classIds` INTEGER," +
                    "`drugTypeId` TEXT," +
                    "`drugSoundEs` TEXT," +
                    "`drugSoundEn` TEXT," +
                    "`clinicalTrialQuery` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`imageDecoded` TEXT);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugsDictionary` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`dictionaryType` TEXT NOT NULL," +
                    "`selected` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsDescription` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`oldId` INTEGER," +
                    "`drugType` TEXT," +
                    "`drugOtherNames` TEXT," +
                    "`drugPronounce` TEXT," +
                    "`drugRegistryNumber` TEXT," +
                    "`drugBrandName` TEXT," +
                    "`drugChemicalName` TEXT," +
                    "`drugOrganization` TEXT," +
                    "`drugPhaseOfDevelopment` TEXT," +
                    "`drugMolecularFormula` TEXT," +
                    "`drugTitle` TEXT NOT NULL," +
                    "`uniqId` INTEGER," +
                    "`drugClassId` INTEGER," +
                    "`drugClassLabel` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`drugConditionLabel` TEXT," +
                    "`cmsDrugDisplayImageName` TEXT," +
                    "`cmsDrugDisplayImageAlt` TEXT," +
                    "`cmsDrugDisplayImageUrl` TEXT," +
                    "`drugAudioName` TEXT," +
                    "`drugAudioUrl` TEXT," +
                    "`drugRevisionNotePatient` TEXT," +
                    "`lang` TEXT," +
                    "`lastUpdatedDate` TEXT);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsContent` (" +
                    "`topicName` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`parentId` TEXT NOT NULL," +
                    "`lang` TEXT," +
                    "`topicContent` TEXT NOT NULL," +
                    "PRIMARY KEY(`topicName`, `drugId`));"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsImages` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`lang` TEXT," +
                    "`name` TEXT," +
                    "`alt` TEXT," +
                    "`url` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemDetails` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`guidelineLastUpdatedDate` TEXT NOT NULL," +
                    "`guidelineRevisionNote` TEXT NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`subtitle` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryContent` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`glossaryTitle` TEXT NOT NULL," +
                    "`audioName` TEXT NOT NULL," +
                    "`audioUrl` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`term` TEXT NOT NULL," +
                    "`definition` TEXT NOT NULL," +
                    "`synonyms` TEXT NOT NULL," +
                    "`featured` INTEGER NOT NULL," +
                    "`parentTermId` INTEGER NOT NULL," +
                    "`parentTermName` TEXT NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`lang` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemRelatedContent` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`id` INTEGER NOT NULL," +
                    "`uri` TEXT NOT NULL," +
                    "`title` TEXT NOT NULL);"
        )
        // guidelineId becomes TEXT, while drugId and the three book-part ids stay INTEGER.
        // baseLink is still absent and only arrives in 12→13.
        database.execSQL("DROP TABLE Link")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Link` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`source` TEXT NOT NULL," +
                    "`link` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugType` TEXT NOT NULL," +
                    "`guidelineId` TEXT NOT NULL," +
                    "`guidelineType` TEXT NOT NULL," +
                    "`guidelineBookPartId` INTEGER NOT NULL," +
                    "`guidelineSubBookPartId` INTEGER NOT NULL," +
                    "`guidelineThirdBookPartId` INTEGER NOT NULL," +
                    "`glossaryId` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ExceptionModel` (" +
                    "`time` INTEGER PRIMARY KEY NOT NULL," +
                    "`critical` INTEGER NOT NULL," +
                    "`className` TEXT NOT NULL," +
                    "`throwable` TEXT NOT NULL," +
                    "`thread` TEXT NOT NULL," +
                    "`active` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryImage` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`contentId` TEXT NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`alt` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL);"
        )
        // Not dropped in this step, so an existing DrugAlert keeps its hours and minute columns,
        // its INTEGER repeatMode and its rows. 12→13 is the first step to rebuild it.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugAlert` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugName` TEXT NOT NULL," +
                    "`repeatMode` INTEGER NOT NULL," +
                    "`hours` INTEGER NOT NULL," +
                    "`minute` INTEGER NOT NULL," +
                    "`notifyTone` TEXT NOT NULL," +
                    "`notifyUri` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`status` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugNote` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`noteId` INTEGER NOT NULL," +
                    "`noteData` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `CountriesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`country` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `StatesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`state` TEXT NOT NULL);"
        )
        database.execSQL("DROP TABLE FdaContentEntity")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FdaContentEntity` (" +
                    "`parentId` TEXT NOT NULL," +
                    "`drugUniqId` INTEGER NOT NULL," +
                    "`topicContent` TEXT NOT NULL," +
                    "`topicName` TEXT NOT NULL," +
                    "`labelName` TEXT NOT NULL," +
                    "PRIMARY KEY(`drugUniqId`, `topicName`, `labelName`));"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FavouriteImpl` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`favouriteId` INTEGER NOT NULL," +
                    "`favouriteParentId` INTEGER NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL," +
                    "`entityType` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `NOTE` (" +
                    "`id` INTEGER NOT NULL," +
                    "`parentRelativeId` INTEGER NOT NULL," +
                    "`name` TEXT," +
                    "`noteId` INTEGER," +
                    "`noteData` TEXT," +
                    "`updatedDate` LONG," +
                    "`noteType` INTEGER NOT NULL," +
                    "PRIMARY KEY(`id`, `id`));"
        )
    }
}

/**
 * Adds uniqId and weight to GuidelineBookPart and weight to GuidelineItem by dropping and
 * recreating both, and rebuilds FdaContentEntity again. All other tables are only created when
 * missing. Identifiers are still INTEGER after this step, including Link's guidelineId and
 * GuidelineBookPart's parentId, and Link has no baseLink yet.
 */
val MIGRATION_10_11: Migration = object : Migration(10, 11) {
    @SuppressLint("Range")
    override fun migrate(database: SupportSQLiteDatabase) {
        // uniqId and weight join the columns from 8→9, both NOT NULL with no default. ALTER TABLE
        // ADD COLUMN refuses a NOT NULL column without a non-null default, so they arrive through
        // a fresh table, and the stored book parts are not carried over.
        database.execSQL("DROP TABLE GuidelineBookPart")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPart` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`parentId` INTEGER NOT NULL," +
                    "`menuTitle` TEXT NOT NULL," +
                    "`lastReviewed` TEXT NOT NULL," +
                    "`lastUpdated` TEXT NOT NULL," +
                    "`guidelineId` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`sectionBrief` TEXT NOT NULL," +
                    "`sectionFull` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL," +
                    "`sectionFullText` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL," +
                    "`uniqId` TEXT NOT NULL," +
                    "`weight` INTEGER NOT NULL);"
        )
        // weight is the only new column; the other ten are as in 8→9. It is NOT NULL without a
        // default, so it too comes through a recreated, empty table.
        database.execSQL("DROP TABLE GuidelineItem")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItem` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`lastUpdatedDate` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`show` INTEGER NOT NULL," +
                    "`weight` INTEGER NOT NULL);"
        )
        // Still created with an INTEGER id and only when missing. 11→12 is the first step to drop
        // GuidelineBookPartDocument.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPartDocument` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`id` INTEGER NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineDocument` (" +
                    "`id` INTEGER NOT NULL," +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `PRIVACY_POLICY` (" +
                    "`_id` INTEGER PRIMARY KEY NOT NULL," +
                    "`ALLOW_GOOGLE_TRACKING` INTEGER NOT NULL," +
                    "`ALLOW_BUGSNAG_TRACKING` INTEGER NOT NULL," +
                    "`ACCEPT_PRIVACYPOLICY` INTEGER NOT NULL," +
                    "`DATE_UPDATED` INTEGER);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugTotal` (" +
                    "`drugId` INTEGER PRIMARY KEY NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`drugNameEs` TEXT," +
                    "`drugNameEn` TEXT," +
                    "`imageUrlEs` TEXT," +
                    "`imageUrlEn` TEXT," +
                    "`lastDateSynced` INTEGER," +
                    "`lastUpdatedDay` INTEGER," +
                    "`favourite` INTEGER," +
                    "`classIds` INTEGER," +
                    "`drugTypeId` TEXT," +
                    "`drugSoundEs` TEXT," +
                    "`drugSoundEn` TEXT," +
                    "`clinicalTrialQuery` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`imageDecoded` TEXT);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugsDictionary` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`dictionaryType` TEXT NOT NULL," +
                    "`selected` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsDescription` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`oldId` INTEGER," +
                    "`drugType` TEXT," +
                    "`drugOtherNames` TEXT," +
                    "`drugPronounce` TEXT," +
                    "`drugRegistryNumber` TEXT," +
                    "`drugBrandName` TEXT," +
                    "`drugChemicalName` TEXT," +
                    "`drugOrganization` TEXT," +
                    "`drugPhaseOfDevelopment` TEXT," +
                    "`drugMolecularFormula` TEXT," +
                    "`drugTitle` TEXT NOT NULL," +
                    "`uniqId` INTEGER," +
                    "`drugClassId` INTEGER," +
                    "`drugClassLabel` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`drugConditionLabel` TEXT," +
                    "`cmsDrugDisplayImageName` TEXT," +
                    "`cmsDrugDisplayImageAlt` TEXT," +
                    "`cmsDrugDisplayImageUrl` TEXT," +
                    "`drugAudioName` TEXT," +
                    "`drugAudioUrl` TEXT," +
                    "`drugRevisionNotePatient` TEXT," +
                    "`lang` TEXT," +
                    "`lastUpdatedDate` TEXT);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsContent` (" +
                    "`topicName` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`parentId` TEXT NOT NULL," +
                    "`lang` TEXT," +
                    "`topicContent` TEXT NOT NULL," +
                    "PRIMARY KEY(`topicName`, `drugId`));"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsImages` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`lang` TEXT," +
                    "`name` TEXT," +
                    "`alt` TEXT," +
                    "`url` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemDetails` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`guidelineLastUpdatedDate` TEXT NOT NULL," +
                    "`guidelineRevisionNote` TEXT NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`subtitle` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryContent` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`glossaryTitle` TEXT NOT NULL," +
                    "`audioName` TEXT NOT NULL," +
                    "`audioUrl` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`term` TEXT NOT NULL," +
                    "`definition` TEXT NOT NULL," +
                    "`synonyms` TEXT NOT NULL," +
                    "`featured` INTEGER NOT NULL," +
                    "`parentTermId` INTEGER NOT NULL," +
                    "`parentTermName` TEXT NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`lang` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemRelatedContent` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`id` INTEGER NOT NULL," +
                    "`uri` TEXT NOT NULL," +
                    "`title` TEXT NOT NULL);"
        )
        // Link keeps its INTEGER guidelineId and its rows through this step. 11→12 then drops it,
        // so this is the last step at which stored links survive.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Link` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`source` TEXT NOT NULL," +
                    "`link` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugType` TEXT NOT NULL," +
                    "`guidelineId` INTEGER NOT NULL," +
                    "`guidelineType` TEXT NOT NULL," +
                    "`guidelineBookPartId` INTEGER NOT NULL," +
                    "`guidelineSubBookPartId` INTEGER NOT NULL," +
                    "`guidelineThirdBookPartId` INTEGER NOT NULL," +
                    "`glossaryId` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ExceptionModel` (" +
                    "`time` INTEGER PRIMARY KEY NOT NULL," +
                    "`critical` INTEGER NOT NULL," +
                    "`className` TEXT NOT NULL," +
                    "`throwable` TEXT NOT NULL," +
                    "`thread` TEXT NOT NULL," +
                    "`active` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryImage` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`contentId` TEXT NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`alt` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugAlert` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugName` TEXT NOT NULL," +
                    "`repeatMode` INTEGER NOT NULL," +
                    "`hours` INTEGER NOT NULL," +
                    "`minute` INTEGER NOT NULL," +
                    "`notifyTone` TEXT NOT NULL," +
                    "`notifyUri` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`status` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugNote` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`noteId` INTEGER NOT NULL," +
                    "`noteData` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `CountriesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`country` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `StatesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`state` TEXT NOT NULL);"
        )
        // Recreated in the same shape 9→10 gave it, so whatever was written in between is cleared
        // again. The plain DROP relies on 9→10 having created the table.
        database.execSQL("DROP TABLE FdaContentEntity")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FdaContentEntity` (" +
                    "`parentId` TEXT NOT NULL," +
                    "`drugUniqId` INTEGER NOT NULL," +
                    "`topicContent` TEXT NOT NULL," +
                    "`topicName` TEXT NOT NULL," +
                    "`labelName` TEXT NOT NULL," +
                    "PRIMARY KEY(`drugUniqId`, `topicName`, `labelName`));"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FavouriteImpl` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`favouriteId` INTEGER NOT NULL," +
                    "`favouriteParentId` INTEGER NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL," +
                    "`entityType` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `NOTE` (" +
                    "`id` INTEGER NOT NULL," +
                    "`parentRelativeId` INTEGER NOT NULL," +
                    "`name` TEXT," +
                    "`noteId` INTEGER," +
                    "`noteData` TEXT," +
                    "`updatedDate` LONG," +
                    "`noteType` INTEGER NOT NULL," +
                    "PRIMARY KEY(`id`, `id`));"
        )
    }
}

/**
 * Two changes reach a file coming from 9. FdaContentEntity is rebuilt with labelName in its key,
 * and NOTE gains IS_BRIEF_VERSION. Every other create uses IF NOT EXISTS with the columns 8→9
 * used, so it only adds tables a file lacks. FdaLabelsEntity is not created here, so a file that
 * reaches 9 without it also leaves this step without it.
 */
val MIGRATION_9_10: Migration = object : Migration(9, 10) {
    @SuppressLint("Range")
    override fun migrate(database: SupportSQLiteDatabase) {
        // Matches 8→9's GuidelineBookPart, with INTEGER ids and no uniqId or weight. For a file
        // coming from 8 the table already exists, and this does nothing.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPart` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`parentId` INTEGER NOT NULL," +
                    "`menuTitle` TEXT NOT NULL," +
                    "`lastReviewed` TEXT NOT NULL," +
                    "`lastUpdated` TEXT NOT NULL," +
                    "`guidelineId` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`sectionBrief` TEXT NOT NULL," +
                    "`sectionFull` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL," +
                    "`sectionFullText` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItem` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`revisionNote` TEXT NOT NULL," +
                    "`lastUpdatedDate` INTEGER NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`show` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineBookPartDocument` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`id` INTEGER NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineDocument` (" +
                    "`id` INTEGER NOT NULL," +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL," +
                    "`documents` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `PRIVACY_POLICY` (" +
                    "`_id` INTEGER PRIMARY KEY NOT NULL," +
                    "`ALLOW_GOOGLE_TRACKING` INTEGER NOT NULL," +
                    "`ALLOW_BUGSNAG_TRACKING` INTEGER NOT NULL," +
                    "`ACCEPT_PRIVACYPOLICY` INTEGER NOT NULL," +
                    "`DATE_UPDATED` INTEGER);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugTotal` (" +
                    "`drugId` INTEGER PRIMARY KEY NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`drugNameEs` TEXT," +
                    "`drugNameEn` TEXT," +
                    "`imageUrlEs` TEXT," +
                    "`imageUrlEn` TEXT," +
                    "`lastDateSynced` INTEGER," +
                    "`lastUpdatedDay` INTEGER," +
                    "`favourite` INTEGER," +
                    "`classIds` INTEGER," +
                    "`drugTypeId` TEXT," +
                    "`drugSoundEs` TEXT," +
                    "`drugSoundEn` TEXT," +
                    "`clinicalTrialQuery` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`mustBeUpdated` INTEGER NOT NULL," +
                    "`imageDecoded` TEXT);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugsDictionary` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`dictionaryType` TEXT NOT NULL," +
                    "`selected` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsDescription` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`oldId` INTEGER," +
                    "`drugType` TEXT," +
                    "`drugOtherNames` TEXT," +
                    "`drugPronounce` TEXT," +
                    "`drugRegistryNumber` TEXT," +
                    "`drugBrandName` TEXT," +
                    "`drugChemicalName` TEXT," +
                    "`drugOrganization` TEXT," +
                    "`drugPhaseOfDevelopment` TEXT," +
                    "`drugMolecularFormula` TEXT," +
                    "`drugTitle` TEXT NOT NULL," +
                    "`uniqId` INTEGER," +
                    "`drugClassId` INTEGER," +
                    "`drugClassLabel` TEXT," +
                    "`drugConditionId` INTEGER," +
                    "`drugConditionLabel` TEXT," +
                    "`cmsDrugDisplayImageName` TEXT," +
                    "`cmsDrugDisplayImageAlt` TEXT," +
                    "`cmsDrugDisplayImageUrl` TEXT," +
                    "`drugAudioName` TEXT," +
                    "`drugAudioUrl` TEXT," +
                    "`drugRevisionNotePatient` TEXT," +
                    "`lang` TEXT," +
                    "`lastUpdatedDate` TEXT);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsContent` (" +
                    "`topicName` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`parentId` TEXT NOT NULL," +
                    "`lang` TEXT," +
                    "`topicContent` TEXT NOT NULL," +
                    "PRIMARY KEY(`topicName`, `drugId`));"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugDetailsImages` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`lang` TEXT," +
                    "`name` TEXT," +
                    "`alt` TEXT," +
                    "`url` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemDetails` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`guidelineLastUpdatedDate` TEXT NOT NULL," +
                    "`guidelineRevisionNote` TEXT NOT NULL," +
                    "`imageName` TEXT NOT NULL," +
                    "`imageAlt` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`subtitle` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`bookPartsSize` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryContent` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`glossaryTitle` TEXT NOT NULL," +
                    "`audioName` TEXT NOT NULL," +
                    "`audioUrl` TEXT NOT NULL," +
                    "`lastUpdatedDate` TEXT NOT NULL," +
                    "`term` TEXT NOT NULL," +
                    "`definition` TEXT NOT NULL," +
                    "`synonyms` TEXT NOT NULL," +
                    "`featured` INTEGER NOT NULL," +
                    "`parentTermId` INTEGER NOT NULL," +
                    "`parentTermName` TEXT NOT NULL," +
                    "`oldId` INTEGER NOT NULL," +
                    "`lang` TEXT NOT NULL," +
                    "`isFavourite` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GuidelineItemRelatedContent` (" +
                    "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                    "`id` INTEGER NOT NULL," +
                    "`uri` TEXT NOT NULL," +
                    "`title` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Link` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`source` TEXT NOT NULL," +
                    "`link` TEXT NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugType` TEXT NOT NULL," +
                    "`guidelineId` INTEGER NOT NULL," +
                    "`guidelineType` TEXT NOT NULL," +
                    "`guidelineBookPartId` INTEGER NOT NULL," +
                    "`guidelineSubBookPartId` INTEGER NOT NULL," +
                    "`guidelineThirdBookPartId` INTEGER NOT NULL," +
                    "`glossaryId` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ExceptionModel` (" +
                    "`time` INTEGER PRIMARY KEY NOT NULL," +
                    "`critical` INTEGER NOT NULL," +
                    "`className` TEXT NOT NULL," +
                    "`throwable` TEXT NOT NULL," +
                    "`thread` TEXT NOT NULL," +
                    "`active` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GlossaryImage` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL," +
                    "`contentId` TEXT NOT NULL," +
                    "`uniqId` INTEGER NOT NULL," +
                    "`alt` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`url` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugAlert` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`drugName` TEXT NOT NULL," +
                    "`repeatMode` INTEGER NOT NULL," +
                    "`hours` INTEGER NOT NULL," +
                    "`minute` INTEGER NOT NULL," +
                    "`notifyTone` TEXT NOT NULL," +
                    "`notifyUri` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`status` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DrugNote` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`drugId` INTEGER NOT NULL," +
                    "`noteId` INTEGER NOT NULL," +
                    "`noteData` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `CountriesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`country` TEXT NOT NULL);"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `StatesList` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`state` TEXT NOT NULL);"
        )
        // labelName becomes a third key column. Under the 8→9 key (drugUniqId, topicName), drug 7
        // could hold topic "T" only once. Under (drugUniqId, topicName, labelName) it may hold it
        // once per label, say under "a" and again under "b". The DROP has no IF EXISTS, so the
        // table must be present, which 8→9 ensures for a file coming from 8.
        database.execSQL("DROP TABLE FdaContentEntity")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FdaContentEntity` (" +
                    "`parentId` TEXT NOT NULL," +
                    "`drugUniqId` INTEGER NOT NULL," +
                    "`topicContent` TEXT NOT NULL," +
                    "`topicName` TEXT NOT NULL," +
                    "`labelName` TEXT NOT NULL," +
                    "PRIMARY KEY(`drugUniqId`, `topicName`, `labelName`));"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FavouriteImpl` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL," +
                    "`favouriteId` INTEGER NOT NULL," +
                    "`favouriteParentId` INTEGER NOT NULL," +
                    "`nameEn` TEXT NOT NULL," +
                    "`nameEs` TEXT NOT NULL," +
                    "`updatedDate` INTEGER NOT NULL," +
                    "`entityType` INTEGER NOT NULL);"
        )
        // For a file coming from 8 this is skipped, since 8→9 already made NOTE. Only a file that
        // reaches 9 without a NOTE table gets these camelCase columns.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `NOTE` (" +
                    "`id` INTEGER NOT NULL," +
                    "`parentRelativeId` INTEGER NOT NULL," +
                    "`name` TEXT," +
                    "`noteId` INTEGER," +
                    "`noteData` TEXT," +
                    "`updatedDate` LONG," +
                    "`noteType` INTEGER NOT NULL," +
                    "PRIMARY KEY(`id`, `id`));"
        )
        // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given. default 0
        // meets that rule and sets IS_BRIEF_VERSION to 0 in every existing NOTE row. It runs after
        // the create above so that NOTE exists whichever way the file arrived, and it throws if
        // the column is already there.
        database.execSQL(
            "ALTER TABLE NOTE " +
                    "ADD COLUMN IS_BRIEF_VERSION INTEGER NOT NULL default 0"
        )
    }
}

/**
 * The one step that moves data rather than only reshaping tables. It first creates every table in
 * its version 9 form, each only if missing. It then copies nine named columns of the legacy DRUG
 * table into a new OLD_DRUG with an index on NAME, and moves NOTES rows into a new NOTE table with
 * uppercase column names. The legacy statements use no IF EXISTS or IF NOT EXISTS, so they need
 * DRUG and NOTES present and OLD_DRUG and NOTE absent, or the step throws.
 */
val MIGRATION_8_9: Migration =
    object : Migration(8, 9) {
        @SuppressLint("Range")
        override fun migrate(database: SupportSQLiteDatabase) {
            // The earliest GuidelineBookPart: INTEGER id and parentId, with no uniqId or weight.
            // It passes through 9→10 untouched and is first replaced in 10→11.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `GuidelineBookPart` (" +
                        "`id` INTEGER PRIMARY KEY NOT NULL," +
                        "`title` TEXT NOT NULL," +
                        "`type` TEXT NOT NULL," +
                        "`lastUpdatedDate` TEXT NOT NULL," +
                        "`revisionNote` TEXT NOT NULL," +
                        "`parentId` INTEGER NOT NULL," +
                        "`menuTitle` TEXT NOT NULL," +
                        "`lastReviewed` TEXT NOT NULL," +
                        "`lastUpdated` TEXT NOT NULL," +
                        "`guidelineId` INTEGER NOT NULL," +
                        "`imageName` TEXT NOT NULL," +
                        "`imageAlt` TEXT NOT NULL," +
                        "`imageUrl` TEXT NOT NULL," +
                        "`sectionBrief` TEXT NOT NULL," +
                        "`sectionFull` TEXT NOT NULL," +
                        "`isFavourite` INTEGER NOT NULL," +
                        "`sectionFullText` TEXT NOT NULL," +
                        "`bookPartsSize` INTEGER NOT NULL);"
            )
            // No weight column yet; 10→11 rebuilds the table to add it.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `GuidelineItem` (" +
                        "`id` INTEGER PRIMARY KEY NOT NULL," +
                        "`title` TEXT NOT NULL," +
                        "`revisionNote` TEXT NOT NULL," +
                        "`lastUpdatedDate` INTEGER NOT NULL," +
                        "`imageName` TEXT NOT NULL," +
                        "`imageUrl` TEXT NOT NULL," +
                        "`imageAlt` TEXT NOT NULL," +
                        "`bookPartsSize` INTEGER NOT NULL," +
                        "`mustBeUpdated` INTEGER NOT NULL," +
                        "`show` INTEGER NOT NULL);"
            )
            // INTEGER id here. It stays INTEGER until 11→12 drops the table and makes id TEXT.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `GuidelineBookPartDocument` (" +
                        "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                        "`name` TEXT NOT NULL," +
                        "`id` INTEGER NOT NULL," +
                        "`url` TEXT NOT NULL," +
                        "`documents` TEXT NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `GuidelineDocument` (" +
                        "`id` INTEGER NOT NULL," +
                        "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                        "`name` TEXT NOT NULL," +
                        "`url` TEXT NOT NULL," +
                        "`documents` TEXT NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PRIVACY_POLICY` (" +
                        "`_id` INTEGER PRIMARY KEY NOT NULL," +
                        "`ALLOW_GOOGLE_TRACKING` INTEGER NOT NULL," +
                        "`ALLOW_BUGSNAG_TRACKING` INTEGER NOT NULL," +
                        "`ACCEPT_PRIVACYPOLICY` INTEGER NOT NULL," +
                        "`DATE_UPDATED` INTEGER);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DrugTotal` (" +
                        "`drugId` INTEGER PRIMARY KEY NOT NULL," +
                        "`oldId` INTEGER NOT NULL," +
                        "`drugNameEs` TEXT," +
                        "`drugNameEn` TEXT," +
                        "`imageUrlEs` TEXT," +
                        "`imageUrlEn` TEXT," +
                        "`lastDateSynced` INTEGER," +
                        "`lastUpdatedDay` INTEGER," +
                        "`favourite` INTEGER," +
                        "`classIds` INTEGER," +
                        "`drugTypeId` TEXT," +
                        "`drugSoundEs` TEXT," +
                        "`drugSoundEn` TEXT," +
                        "`clinicalTrialQuery` TEXT," +
                        "`drugConditionId` INTEGER," +
                        "`mustBeUpdated` INTEGER NOT NULL," +
                        "`imageDecoded` TEXT);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DrugsDictionary` (" +
                        "`id` TEXT PRIMARY KEY NOT NULL," +
                        "`nameEn` TEXT NOT NULL," +
                        "`nameEs` TEXT NOT NULL," +
                        "`dictionaryType` TEXT NOT NULL," +
                        "`selected` INTEGER NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DrugDetailsDescription` (" +
                        "`id` TEXT PRIMARY KEY NOT NULL," +
                        "`drugId` INTEGER NOT NULL," +
                        "`oldId` INTEGER," +
                        "`drugType` TEXT," +
                        "`drugOtherNames` TEXT," +
                        "`drugPronounce` TEXT," +
                        "`drugRegistryNumber` TEXT," +
                        "`drugBrandName` TEXT," +
                        "`drugChemicalName` TEXT," +
                        "`drugOrganization` TEXT," +
                        "`drugPhaseOfDevelopment` TEXT," +
                        "`drugMolecularFormula` TEXT," +
                        "`drugTitle` TEXT NOT NULL," +
                        "`uniqId` INTEGER," +
                        "`drugClassId` INTEGER," +
                        "`drugClassLabel` TEXT," +
                        "`drugConditionId` INTEGER," +
                        "`drugConditionLabel` TEXT," +
                        "`cmsDrugDisplayImageName` TEXT," +
                        "`cmsDrugDisplayImageAlt` TEXT," +
                        "`cmsDrugDisplayImageUrl` TEXT," +
                        "`drugAudioName` TEXT," +
                        "`drugAudioUrl` TEXT," +
                        "`drugRevisionNotePatient` TEXT," +
                        "`lang` TEXT," +
                        "`lastUpdatedDate` TEXT);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DrugDetailsContent` (" +
                        "`topicName` TEXT NOT NULL," +
                        "`drugId` INTEGER NOT NULL," +
                        "`parentId` TEXT NOT NULL," +
                        "`lang` TEXT," +
                        "`topicContent` TEXT NOT NULL," +
                        "PRIMARY KEY(`topicName`, `drugId`));"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DrugDetailsImages` (" +
                        "`id` TEXT PRIMARY KEY NOT NULL," +
                        "`drugId` INTEGER NOT NULL," +
                        "`lang` TEXT," +
                        "`name` TEXT," +
                        "`alt` TEXT," +
                        "`url` TEXT NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `GuidelineItemDetails` (" +
                        "`id` INTEGER PRIMARY KEY NOT NULL," +
                        "`title` TEXT NOT NULL," +
                        "`type` TEXT NOT NULL," +
                        "`guidelineLastUpdatedDate` TEXT NOT NULL," +
                        "`guidelineRevisionNote` TEXT NOT NULL," +
                        "`imageName` TEXT NOT NULL," +
                        "`imageAlt` TEXT NOT NULL," +
                        "`imageUrl` TEXT NOT NULL," +
                        "`description` TEXT NOT NULL," +
                        "`subtitle` TEXT NOT NULL," +
                        "`lastUpdatedDate` TEXT NOT NULL," +
                        "`bookPartsSize` INTEGER NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `GlossaryContent` (" +
                        "`id` TEXT PRIMARY KEY NOT NULL," +
                        "`uniqId` INTEGER NOT NULL," +
                        "`glossaryTitle` TEXT NOT NULL," +
                        "`audioName` TEXT NOT NULL," +
                        "`audioUrl` TEXT NOT NULL," +
                        "`lastUpdatedDate` TEXT NOT NULL," +
                        "`term` TEXT NOT NULL," +
                        "`definition` TEXT NOT NULL," +
                        "`synonyms` TEXT NOT NULL," +
                        "`featured` INTEGER NOT NULL," +
                        "`parentTermId` INTEGER NOT NULL," +
                        "`parentTermName` TEXT NOT NULL," +
                        "`oldId` INTEGER NOT NULL," +
                        "`lang` TEXT NOT NULL," +
                        "`isFavourite` INTEGER NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `GuidelineItemRelatedContent` (" +
                        "`generatedId` TEXT PRIMARY KEY NOT NULL," +
                        "`id` INTEGER NOT NULL," +
                        "`uri` TEXT NOT NULL," +
                        "`title` TEXT NOT NULL);"
            )
            // The first Link form: guidelineId INTEGER and no baseLink. 11→12 and 12→13 each drop
            // and rebuild the table, changing one of those two things at a time.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Link` (" +
                        "`id` TEXT PRIMARY KEY NOT NULL," +
                        "`type` TEXT NOT NULL," +
                        "`source` TEXT NOT NULL," +
                        "`link` TEXT NOT NULL," +
                        "`drugId` INTEGER NOT NULL," +
                        "`drugType` TEXT NOT NULL," +
                        "`guidelineId` INTEGER NOT NULL," +
                        "`guidelineType` TEXT NOT NULL," +
                        "`guidelineBookPartId` INTEGER NOT NULL," +
                        "`guidelineSubBookPartId` INTEGER NOT NULL," +
                        "`guidelineThirdBookPartId` INTEGER NOT NULL," +
                        "`glossaryId` INTEGER NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ExceptionModel` (" +
                        "`time` INTEGER PRIMARY KEY NOT NULL," +
                        "`critical` INTEGER NOT NULL," +
                        "`className` TEXT NOT NULL," +
                        "`throwable` TEXT NOT NULL," +
                        "`thread` TEXT NOT NULL," +
                        "`active` INTEGER NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `GlossaryImage` (" +
                        "`id` TEXT PRIMARY KEY NOT NULL," +
                        "`contentId` TEXT NOT NULL," +
                        "`uniqId` INTEGER NOT NULL," +
                        "`alt` TEXT NOT NULL," +
                        "`name` TEXT NOT NULL," +
                        "`url` TEXT NOT NULL);"
            )
            // The alert time is kept as separate hours and minute INTEGER columns, with an INTEGER
            // repeatMode. This form lasts until 12→13 replaces it with alertDate.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DrugAlert` (" +
                        "`id` INTEGER PRIMARY KEY NOT NULL," +
                        "`drugId` INTEGER NOT NULL," +
                        "`drugName` TEXT NOT NULL," +
                        "`repeatMode` INTEGER NOT NULL," +
                        "`hours` INTEGER NOT NULL," +
                        "`minute` INTEGER NOT NULL," +
                        "`notifyTone` TEXT NOT NULL," +
                        "`notifyUri` TEXT NOT NULL," +
                        "`imageUrl` TEXT NOT NULL," +
                        "`status` INTEGER NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DrugNote` (" +
                        "`id` INTEGER PRIMARY KEY NOT NULL," +
                        "`drugId` INTEGER NOT NULL," +
                        "`noteId` INTEGER NOT NULL," +
                        "`noteData` TEXT NOT NULL," +
                        "`updatedDate` INTEGER NOT NULL);"
            )
            // A single country column, kept until 13→14 drops the table and splits it into
            // countryCode and countryName.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `CountriesList` (" +
                        "`id` INTEGER PRIMARY KEY NOT NULL," +
                        "`country` TEXT NOT NULL);"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `StatesList` (" +
                        "`id` INTEGER PRIMARY KEY NOT NULL," +
                        "`state` TEXT NOT NULL);"
            )
            // Created only by this step; no later migration drops, recreates or alters it. Every
            // upgraded file therefore keeps this table with its two-part key (id, fdaLabelName).
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FdaLabelsEntity` (" +
                        "`id` INTEGER NOT NULL," +
                        "`parentId` TEXT NOT NULL," +
                        "`drugUniqId` INTEGER NOT NULL," +
                        "`fdaLabelName` TEXT NOT NULL," +
                        "PRIMARY KEY(`id`, `fdaLabelName`));"
            )
            // A two-column key here. 9→10 drops the table and adds labelName to both its columns
            // and its key.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FdaContentEntity` (" +
                        "`parentId` TEXT NOT NULL," +
                        "`drugUniqId` INTEGER NOT NULL," +
                        "`topicContent` TEXT NOT NULL," +
                        "`topicName` TEXT NOT NULL," +
                        "PRIMARY KEY(`drugUniqId`, `topicName`));"
            )
            // The first FavouriteImpl form, keyed on id with seven NOT NULL columns. Every later
            // step up to 13→14 only recreates it when missing.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FavouriteImpl` (" +
                        "`id` INTEGER PRIMARY KEY NOT NULL," +
                        "`favouriteId` INTEGER NOT NULL," +
                        "`favouriteParentId` INTEGER NOT NULL," +
                        "`nameEn` TEXT NOT NULL," +
                        "`nameEs` TEXT NOT NULL," +
                        "`updatedDate` INTEGER NOT NULL," +
                        "`entityType` INTEGER NOT NULL);"
            )
            // Must run before the copy into NOTE, which selects DRUG_NAME from NOTES; without it
            // that INSERT fails with no such column. The column is added empty, and nothing in
            // this step writes to it, so every copied row ends with NAME NULL. The statement also
            // throws if NOTES already has a DRUG_NAME column.
            database.execSQL("ALTER TABLE NOTES ADD COLUMN DRUG_NAME TEXT")
            database.execSQL("ALTER TABLE NOTES ADD COLUMN NEW_DRUG_REL_ID INTEGER")
            // A plain CREATE, so the step throws if OLD_DRUG already exists. _id INTEGER PRIMARY
            // KEY makes _id SQLite's rowid alias: copied _id values are kept as given, and an
            // insert without _id gets a rowid SQLite picks. No column is NOT NULL, so NULLs in
            // DRUG copy across as they are.
            database.execSQL(
                "CREATE TABLE OLD_DRUG (" +
                        "_id INTEGER PRIMARY KEY, " +
                        "DRUG_ID INTEGER, NAME TEXT, " +
                        "LAST_DATE_SYNCED INTEGER, " +
                        "UPDATED_DATE INTEGER, " +
                        "FAVORITE INTEGER, " +
                        "DRUG_CLASS_ID INTEGER, " +
                        "NAME_SP TEXT, " +
                        "CLINICAL_TRIAL_QUERY TEXT)"
            )
            // Created before the copy, so SQLite fills the index as the INSERT below adds rows.
            // The double quotes around NAME are standard SQL identifier quoting. Lookups and sorts
            // on OLD_DRUG.NAME can use the index.
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_OLD_DRUG_NAME` ON OLD_DRUG (\"NAME\");"
            )
            // Copies every DRUG row. The nine target columns and the nine selected columns pair by
            // position, so reordering one list without the other would put values in the wrong
            // columns, for example NAME into DRUG_ID. DRUG must have all nine columns, or SQLite
            // reports no such column and the step fails. An empty DRUG just leaves OLD_DRUG empty.
            database.execSQL(
                "INSERT INTO OLD_DRUG (_id, DRUG_ID, NAME, LAST_DATE_SYNCED, " +
                        "UPDATED_DATE, FAVORITE, DRUG_CLASS_ID, NAME_SP, " +
                        "CLINICAL_TRIAL_QUERY) SELECT " +
                        "_id, DRUG_ID, " +
                        "NAME, LAST_DATE_SYNCED, UPDATED_DATE, " +
                        "FAVORITE, DRUG_CLASS_ID, " +
                        "NAME_SP, CLINICAL_TRIAL_QUERY FROM DRUG"
            )
            // Runs only after the copy; in the other order there would be nothing left to copy. No
            // later migration recreates DRUG, so from 9 on its rows live only in OLD_DRUG.
            database.execSQL("DROP TABLE DRUG")
            // Unlike the camelCase NOTE creates of later steps, this one has uppercase names and
            // no IF NOT EXISTS, so it throws if NOTE already exists. NOTE_DATA and UPDATED_DATE
            // are NOT NULL and id is the INTEGER key, and the copy below has to satisfy all three
            // rules.
            database.execSQL(
                "CREATE TABLE NOTE (" +
                        "id INTEGER PRIMARY KEY NOT NULL, " +
                        "PARENT_REL_ID INTEGER NOT NULL, " +
                        "NAME TEXT, " +
                        "NOTE_ID INTEGER, " +
                        "NOTE_DATA TEXT NOT NULL, " +
                        "UPDATED_DATE INTEGER NOT NULL, " +
                        "NOTE_TYPE INTEGER NOT NULL)"
            )
            // Maps _id to id, DRUG_REL_ID to PARENT_REL_ID and DRUG_NAME to NAME, carries NOTE_ID,
            // NOTE_DATA and UPDATED_DATE across, and writes the literal 0 as NOTE_TYPE on every
            // row. A NOTES row with NULL in NOTE_DATA or UPDATED_DATE breaks a NOT NULL rule, and
            // two rows with the same _id clash on NOTE's key. Either case makes the INSERT, and
            // with it the upgrade, fail. An empty NOTES gives an empty NOTE.
            database.execSQL(
                "INSERT INTO NOTE (id, PARENT_REL_ID, NAME, NOTE_ID, " +
                        "NOTE_DATA, UPDATED_DATE, NOTE_TYPE) SELECT " +
                        "_id, DRUG_REL_ID, DRUG_NAME, " +
                        "NOTE_ID, NOTE_DATA, UPDATED_DATE, " +
                        "0 FROM NOTES"
            )
            // Runs last, once NOTE holds the copy. From 9 on only NOTE remains, and 9→10 then
            // extends it with IS_BRIEF_VERSION.
            database.execSQL("DROP TABLE NOTES")
        }
    }
