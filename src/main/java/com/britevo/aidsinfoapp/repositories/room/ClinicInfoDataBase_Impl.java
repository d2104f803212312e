/*
 * Builds and checks the SQLite schema behind ClinicInfoDataBase and hands out its data access
 * objects. createOpenHelper wires a RoomOpenHelper delegate whose methods the library calls at
 * fixed moments: createAllTables on a fresh file, dropAllTables on a destructive migration,
 * onValidateSchema after creation or migration, and onOpen once a connection is ready. The SQL in
 * createAllTables, the expected TableInfo objects in onValidateSchema, the list in
 * createInvalidationTracker and the deletes in clearAllTables all name the same 28 tables. A table
 * added or changed in one of these places must be changed in all four, and the schema version
 * raised. Each DAO getter lazily builds one instance bound to this database and keeps it for the
 * life of the object.
 */
package com.britevo.aidsinfoapp.repositories.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.britevo.aidsinfoapp.repositories.room.dao.ExceptionModelDao;
import com.britevo.aidsinfoapp.repositories.room.dao.ExceptionModelDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.alarm.AlarmDao;
import com.britevo.aidsinfoapp.repositories.room.dao.alarm.AlarmDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.alerts.DrugAlertDao;
import com.britevo.aidsinfoapp.repositories.room.dao.alerts.DrugAlertDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails.CountriesDao;
import com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails.CountriesDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails.StatesDao;
import com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails.StatesDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.dictionary.DrugsDictionaryDao;
import com.britevo.aidsinfoapp.repositories.room.dao.dictionary.DrugsDictionaryDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugDetailsAllDao;
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugDetailsAllDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao;
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.drugsOld.DrugOldDao;
import com.britevo.aidsinfoapp.repositories.room.dao.drugsOld.DrugOldDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.drugsOld.DrugSummaryOldDao;
import com.britevo.aidsinfoapp.repositories.room.dao.drugsOld.DrugSummaryOldDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug.FavouritesDao;
import com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug.FavouritesDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryAllDao;
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryAllDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryContentDao;
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryContentDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryImageDao;
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryImageDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryRelatedTermsDao;
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryRelatedTermsDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDao;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDocumentDao;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDocumentDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineDocumentDao;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineDocumentDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDao;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDetailsDao;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDetailsDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemRelatedContentDao;
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemRelatedContentDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.link.LinkDao;
import com.britevo.aidsinfoapp.repositories.room.dao.link.LinkDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.notes.NotesDao;
import com.britevo.aidsinfoapp.repositories.room.dao.notes.NotesDao_Impl;
import com.britevo.aidsinfoapp.repositories.room.dao.privacyPolicy.PrivacyPolicyDao;
import com.britevo.aidsinfoapp.repositories.room.dao.privacyPolicy.PrivacyPolicyDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings across the whole class. The class is final, so its
 * table set and DAO wiring can only change here, not through a subclass.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClinicInfoDataBase_Impl extends ClinicInfoDataBase {
  // Cached DAO instances, one per getter at the end of the class. Each starts null and is set at
  // most once, inside a block synchronized on this database. volatile lets a getter read the field
  // without locking and still see a fully constructed object written by another thread.
  private volatile GlossaryImageDao _glossaryImageDao;

  // Holds the GlossaryAllDao built on the first call to getGlossaryAllDao; null until then.
  private volatile GlossaryAllDao _glossaryAllDao;

  // LinkDao cache; written only by getLinkDao under the database monitor.
  private volatile LinkDao _linkDao;

  // Filled lazily by getGlossaryContentDao and never reset afterwards.
  private volatile GlossaryContentDao _glossaryContentDao;

  // Single GlossaryRelatedTermsDao for this database object, created on first request.
  private volatile GlossaryRelatedTermsDao _glossaryRelatedTermsDao;

  // Cache for getGuidelineBookPartDocumentDao; once set, it stays the same instance for every
  // later caller.
  private volatile GuidelineBookPartDocumentDao _guidelineBookPartDocumentDao;

  // Backing field for getGuidelineItemRelatedContentDao; null means the DAO has not been requested
  // yet.
  private volatile GuidelineItemRelatedContentDao _guidelineItemRelatedContentDao;

  // GuidelineItemDao cache, read without a lock on the fast path because it is volatile.
  private volatile GuidelineItemDao _guidelineItemDao;

  // Lazily assigned by getGuidelineItemDetailsDao; never cleared, not even by clearAllTables,
  // which only deletes rows.
  private volatile GuidelineItemDetailsDao _guidelineItemDetailsDao;

  // Instance returned by getGuidelineBookPartDao once the first call has built it.
  private volatile GuidelineBookPartDao _guidelineBookPartDao;

  // DrugTotalDao cache, shared by all threads that ask this database for it.
  private volatile DrugTotalDao _drugTotalDao;

  // Holds the one GuidelineDocumentDao created for this database.
  private volatile GuidelineDocumentDao _guidelineDocumentDao;

  // PrivacyPolicyDao cache; set at most once, under the same monitor as every other DAO field.
  private volatile PrivacyPolicyDao _privacyPolicyDao;

  // Filled on the first call to getDrugsDictionaryDao.
  private volatile DrugsDictionaryDao _drugsDictionaryDao;

  // DrugDetailsAllDao cache; the implementation it holds is constructed with this database.
  private volatile DrugDetailsAllDao _drugDetailsAllDao;

  // Backing field for getExceptionModelDao, null until first use.
  private volatile ExceptionModelDao _exceptionModelDao;

  // Cache for getDrugSummaryOldDao, created lazily like the rest.
  private volatile DrugSummaryOldDao _drugSummaryOldDao;

  // NotesDao cache; only getNotesDao writes it.
  private volatile NotesDao _notesDao;

  // Holds the DrugAlertDao returned by getDrugAlertDao after its first call.
  private volatile DrugAlertDao _drugAlertDao;

  // CountriesDao cache, created on demand.
  private volatile CountriesDao _countriesDao;

  // StatesDao cache, created on demand and kept for later calls.
  private volatile StatesDao _statesDao;

  // Backing field for getDrugOldDao.
  private volatile DrugOldDao _drugOldDao;

  // FavouritesDao cache; stays null until getFavouritesDao first runs.
  private volatile FavouritesDao _favouritesDao;

  // AlarmDao cache, the last of the DAO fields; its getter ends the class.
  private volatile AlarmDao _alarmDao;

  // Called by RoomDatabase during initialization with the builder's configuration. It builds the
  // open callback that owns schema creation, migration checks and open-time setup, then asks the
  // configured factory for the helper that will open the file. Nothing here touches the file: it
  // is opened only when the returned helper is first asked for a readable or writable connection.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(15) sets the schema version this code expects. When the stored version is lower,
    // the library runs the registered migrations, or dropAllTables and then createAllTables if
    // destructive fallback is allowed. The two strings passed after the delegate are the identity
    // hash and its legacy form. On open, RoomOpenHelper compares them with the hash stored in
    // room_master_table, and a mismatch means the schema changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs when a new file is created, and again right after dropAllTables during a destructive
      // migration. Each statement must match the TableInfo built for the same table in
      // onValidateSchema, because validation follows and fails on any difference in a column, its
      // type or nullability, or a key.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by the TEXT column id, so an id is unique only as a string. All 20 columns are NOT
        // NULL, so an insert that leaves any field null is rejected. guidelineId is an INTEGER
        // while id and parentId are TEXT, and lastUpdatedDate is TEXT here but INTEGER in
        // GuidelineItem.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GuidelineBookPart` (`title` TEXT NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, `lastUpdatedDate` TEXT NOT NULL, `revisionNote` TEXT NOT NULL, `parentId` TEXT NOT NULL, `menuTitle` TEXT NOT NULL, `lastReviewed` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL, `guidelineId` INTEGER NOT NULL, `imageName` TEXT NOT NULL, `imageAlt` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `sectionBrief` TEXT NOT NULL, `sectionFull` TEXT NOT NULL, `bookPartsSize` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `sectionFullText` TEXT NOT NULL, `uniqId` TEXT NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is generatedId, not id, so many rows may share one id as long as each
        // generatedId differs. The documents column holds a single TEXT value per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GuidelineBookPartDocument` (`id` TEXT NOT NULL, `generatedId` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `documents` TEXT NOT NULL, PRIMARY KEY(`generatedId`))");
        // Keyed by the integer id. show and mustBeUpdated are plain INTEGER columns with no CHECK
        // constraint, so SQLite accepts any integer in them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GuidelineItem` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `revisionNote` TEXT NOT NULL, `lastUpdatedDate` INTEGER NOT NULL, `bookPartsSize` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `imageName` TEXT NOT NULL, `imageAlt` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `show` INTEGER NOT NULL, `mustBeUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as GuidelineBookPartDocument except that id is INTEGER rather than TEXT.
        // generatedId is again the key, so id may repeat across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GuidelineDocument` (`id` INTEGER NOT NULL, `generatedId` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `documents` TEXT NOT NULL, PRIMARY KEY(`generatedId`))");
        // Only drugId, oldId and mustBeUpdated are NOT NULL, so readers must handle NULL in the
        // other 14 of the 17 columns, for example a missing name, image or date. drugId, a
        // single-column INTEGER primary key, is the rowid alias in SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DrugTotal` (`drugId` INTEGER NOT NULL, `oldId` INTEGER NOT NULL, `drugNameEs` TEXT, `drugNameEn` TEXT, `imageUrlEs` TEXT, `imageUrlEn` TEXT, `lastDateSynced` INTEGER, `lastUpdatedDay` INTEGER, `favourite` INTEGER, `classIds` INTEGER, `clinicalTrialQuery` TEXT, `drugTypeId` TEXT, `drugSoundEs` TEXT, `drugSoundEn` TEXT, `drugConditionId` INTEGER, `imageDecoded` TEXT, `mustBeUpdated` INTEGER NOT NULL, PRIMARY KEY(`drugId`))");
        // _id is a nullable INTEGER primary key, so an insert that leaves it NULL gets the next
        // rowid from SQLite. Every other column is nullable too, so an absent flag or date reads
        // back as NULL rather than 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PRIVACY_POLICY` (`_id` INTEGER, `ALLOW_GOOGLE_TRACKING` INTEGER, `ALLOW_BUGSNAG_TRACKING` INTEGER, `ACCEPT_PRIVACYPOLICY` INTEGER, `DATE_UPDATED` INTEGER, PRIMARY KEY(`_id`))");
        // Keyed by the text id. dictionaryType is the only nullable column; selected is INTEGER
        // NOT NULL, so every row must carry an explicit value for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DrugsDictionary` (`id` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `nameEs` TEXT NOT NULL, `dictionaryType` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a text id, while drugId is a separate NOT NULL integer, so several rows can
        // carry the same drugId. Only id, drugId and drugTitle are NOT NULL; the other 23 of its
        // 26 columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DrugDetailsDescription` (`id` TEXT NOT NULL, `drugId` INTEGER NOT NULL, `oldId` INTEGER, `drugType` TEXT, `drugOtherNames` TEXT, `drugPronounce` TEXT, `drugRegistryNumber` TEXT, `drugBrandName` TEXT, `drugChemicalName` TEXT, `drugOrganization` TEXT, `drugPhaseOfDevelopment` TEXT, `drugMolecularFormula` TEXT, `drugTitle` TEXT NOT NULL, `uniqId` INTEGER, `drugClassId` INTEGER, `drugClassLabel` TEXT, `drugConditionId` INTEGER, `drugConditionLabel` TEXT, `cmsDrugDisplayImageName` TEXT, `cmsDrugDisplayImageAlt` TEXT, `cmsDrugDisplayImageUrl` TEXT, `drugAudioName` TEXT, `drugAudioUrl` TEXT, `drugRevisionNotePatient` TEXT, `lang` TEXT, `lastUpdatedDate` TEXT, PRIMARY KEY(`id`))");
        // Composite key (topicName, drugId): topic X for drugs 5 and 6 makes two rows, but topic X
        // twice for drug 5 collides on one key. lang is not part of the key, so rows that differ
        // only in lang share the same key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DrugDetailsContent` (`topicName` TEXT NOT NULL, `parentId` TEXT NOT NULL, `drugId` INTEGER NOT NULL, `lang` TEXT, `topicContent` TEXT NOT NULL, PRIMARY KEY(`topicName`, `drugId`))");
        // Keyed by idInArray rather than id, so both id and drugId may repeat across rows. url is
        // required, while lang, name and alt may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DrugDetailsImages` (`id` TEXT NOT NULL, `idInArray` TEXT NOT NULL, `drugId` INTEGER NOT NULL, `lang` TEXT, `name` TEXT, `alt` TEXT, `url` TEXT NOT NULL, PRIMARY KEY(`idInArray`))");
        // The INTEGER time column is the primary key, so two rows with the same time value cannot
        // coexist. Whether a second insert replaces the first or fails depends on the conflict
        // strategy of the inserting DAO. critical and active are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExceptionModel` (`time` INTEGER NOT NULL, `critical` INTEGER NOT NULL, `className` TEXT NOT NULL, `throwable` TEXT NOT NULL, `thread` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        // Upper-case columns with a nullable _id key, like ALARM, OLD_DRUG and PRIVACY_POLICY. All
        // 18 columns are nullable, so a row may hold nothing but its auto-assigned _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DRUG_SUMMARY` (`_id` INTEGER, `DRUG_REL_ID` INTEGER, `LANG_ID` INTEGER, `TYPE_ID` INTEGER, `TYPE_NAME` TEXT, `GENERIC_NAME` TEXT, `PRONUNCIATION` TEXT, `GENERIC_AUDIO_FILE_URL` TEXT, `BRAND_NAME` TEXT, `CHEM_WEIGHT` TEXT, `DRUG_CLASS` TEXT, `APPROVED_USE` TEXT, `REGISTRY_NUM` TEXT, `FORMULA` TEXT, `CHEM_NAME` TEXT, `CHEM_CLASS` TEXT, `CHEM_PHASE` TEXT, `SOURCE` TEXT, PRIMARY KEY(`_id`))");
        // All nine columns are NOT NULL, and id has no AUTOINCREMENT, so each row needs a distinct
        // id. alertDate is an INTEGER, so the alert time is stored as a number, not as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DrugAlert` (`id` INTEGER NOT NULL, `drugId` INTEGER NOT NULL, `drugName` TEXT NOT NULL, `repeatMode` TEXT NOT NULL, `alertDate` INTEGER NOT NULL, `notifyTone` TEXT NOT NULL, `notifyUri` TEXT NOT NULL, `status` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps a high-water mark in sqlite_sequence, so SQLite never hands out the
        // id of a deleted note again, even after clearAllTables empties the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DrugNote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `drugId` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, `noteData` TEXT NOT NULL, `updatedDate` INTEGER NOT NULL)");
        // Integer id key with required countryCode and countryName. Nothing makes countryCode
        // unique, so two rows may share a code under different ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountriesList` (`id` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `countryName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Mirrors CountriesList with stateCode and stateName; the only uniqueness rule is on id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatesList` (`id` INTEGER NOT NULL, `stateCode` TEXT NOT NULL, `stateName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (id, fdaLabelName): one id may carry several label names, but each pair
        // must be unique. drugUniqId is a required integer outside the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FdaLabelsEntity` (`id` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `drugUniqId` INTEGER NOT NULL, `fdaLabelName` TEXT NOT NULL, PRIMARY KEY(`id`, `fdaLabelName`))");
        // Three-column key (drugUniqId, topicName, labelName). topicContent and parentId are
        // outside it, so a write for an existing triple targets that same row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FdaContentEntity` (`parentId` TEXT NOT NULL, `drugUniqId` INTEGER NOT NULL, `topicContent` TEXT NOT NULL, `topicName` TEXT NOT NULL, `labelName` TEXT NOT NULL, PRIMARY KEY(`drugUniqId`, `topicName`, `labelName`))");
        // id is assigned by SQLite with AUTOINCREMENT and never reused. No constraint stops two
        // rows with equal favouriteId, favouriteParentId and entityType. version is the only
        // nullable column of the eight.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteImpl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favouriteId` INTEGER NOT NULL, `favouriteParentId` INTEGER NOT NULL, `nameEn` TEXT NOT NULL, `nameEs` TEXT NOT NULL, `updatedDate` INTEGER NOT NULL, `entityType` INTEGER NOT NULL, `version` INTEGER)");
        // Integer id key, with all twelve columns NOT NULL. guidelineLastUpdatedDate and
        // lastUpdatedDate are separate TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GuidelineItemDetails` (`title` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER NOT NULL, `guidelineLastUpdatedDate` TEXT NOT NULL, `guidelineRevisionNote` TEXT NOT NULL, `imageName` TEXT NOT NULL, `imageAlt` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `lastUpdatedDate` TEXT NOT NULL, `bookPartsSize` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by generatedId; the integer id may repeat, so many related-content rows can share
        // one id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GuidelineItemRelatedContent` (`id` INTEGER NOT NULL, `generatedId` TEXT NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`generatedId`))");
        // Text id key with all 13 columns required. The drug, guideline and glossary id columns
        // are all NOT NULL, so a row must store a value in each of them even if it uses only one.
        // guidelineId is TEXT, while the book part ids and glossaryId are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Link` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `source` TEXT NOT NULL, `link` TEXT NOT NULL, `baseLink` TEXT NOT NULL, `drugId` INTEGER NOT NULL, `drugType` TEXT NOT NULL, `guidelineId` TEXT NOT NULL, `guidelineType` TEXT NOT NULL, `guidelineBookPartId` INTEGER NOT NULL, `guidelineSubBookPartId` INTEGER NOT NULL, `guidelineThirdBookPartId` INTEGER NOT NULL, `glossaryId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Upper-case columns, but unlike DRUG_SUMMARY or ALARM its key is a lower-case id with
        // AUTOINCREMENT. NAME and NOTE_ID may be NULL; NOTE_TYPE and IS_BRIEF_VERSION are required
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NOTE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PARENT_REL_ID` INTEGER NOT NULL, `NAME` TEXT, `NOTE_ID` INTEGER, `NOTE_DATA` TEXT NOT NULL, `UPDATED_DATE` INTEGER NOT NULL, `NOTE_TYPE` INTEGER NOT NULL, `IS_BRIEF_VERSION` INTEGER NOT NULL)");
        // Nullable _id rowid key, and all eleven columns are nullable. DRUG_IDS and REQUEST_CODES
        // are single TEXT values rather than related rows, so the schema does not link them to any
        // drug table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ALARM` (`_id` INTEGER, `DRUG_IDS` TEXT, `ALARM_ID` INTEGER, `ALARM_HOUR` INTEGER, `ALARM_MINUTE` INTEGER, `UPDATED_DATE` INTEGER, `REPEAT_INTERVAL` TEXT, `NOTIFICATION_SOUND` TEXT, `STATUS` INTEGER, `REQUEST_CODES` TEXT, `DRUG_REL_ID` INTEGER, PRIMARY KEY(`_id`))");
        // Nullable _id rowid key and nine nullable columns. It is the only table here with a
        // secondary index, created by the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OLD_DRUG` (`_id` INTEGER, `DRUG_ID` INTEGER, `NAME` TEXT, `LAST_DATE_SYNCED` INTEGER, `UPDATED_DATE` INTEGER, `FAVORITE` INTEGER, `DRUG_CLASS_ID` INTEGER, `NAME_SP` TEXT, `CLINICAL_TRIAL_QUERY` TEXT, PRIMARY KEY(`_id`))");
        // Must come after the CREATE TABLE for OLD_DRUG, because an index can only be built on an
        // existing table. It is non-unique and ascending on NAME, exactly as the index entry
        // expected in onValidateSchema; changing one without the other fails validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OLD_DRUG_NAME` ON `OLD_DRUG` (`NAME`)");
        // Text id key with all 15 columns NOT NULL. uniqId, oldId and parentTermId are plain
        // integers that nothing declares unique, and isFavourite is stored on the row itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlossaryContent` (`id` TEXT NOT NULL, `uniqId` INTEGER NOT NULL, `glossaryTitle` TEXT NOT NULL, `audioName` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, `lastUpdatedDate` TEXT NOT NULL, `term` TEXT NOT NULL, `definition` TEXT NOT NULL, `synonyms` TEXT NOT NULL, `featured` INTEGER NOT NULL, `parentTermId` INTEGER NOT NULL, `parentTermName` TEXT NOT NULL, `oldId` INTEGER NOT NULL, `lang` TEXT NOT NULL, `isFavourite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by its own text id. contentId is a plain required TEXT column with no foreign key,
        // so deleting a GlossaryContent row leaves its image rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlossaryImage` (`id` TEXT NOT NULL, `contentId` TEXT NOT NULL, `uniqId` INTEGER NOT NULL, `alt` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Links back to content the same way as GlossaryImage, through contentId and uniqId with
        // no foreign key. relatedTermId is a required integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlossaryRelatedTerms` (`id` TEXT NOT NULL, `contentId` TEXT NOT NULL, `uniqId` INTEGER NOT NULL, `relatedTermId` INTEGER NOT NULL, `relatedTermLabel` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table owned by the library, not one of the entity tables. It is absent from
        // dropAllTables, the invalidation list and clearAllTables, so it survives both a clear and
        // a destructive drop.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed row key the library reads on open. INSERT OR
        // REPLACE keeps exactly one such row when creation runs again after a destructive drop.
        // The hash must equal the first string passed to RoomOpenHelper above.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5f1443c9c2f7dd1495e5c4b231dec68')");
      }

      // Called when the library falls back to a destructive migration. Every entity table is
      // dropped and createAllTables then rebuilds them empty, so all rows are lost, including
      // those in NOTE, FavouriteImpl, DrugNote and ALARM.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order matches creation order. No table declares a foreign key, as the empty
        // foreign-key sets in onValidateSchema show, so the order carries no dependency. IF EXISTS
        // lets a drop pass without error when the table is missing from an older file.
        _db.execSQL("DROP TABLE IF EXISTS `GuidelineBookPart`");
        _db.execSQL("DROP TABLE IF EXISTS `GuidelineBookPartDocument`");
        _db.execSQL("DROP TABLE IF EXISTS `GuidelineItem`");
        _db.execSQL("DROP TABLE IF EXISTS `GuidelineDocument`");
        _db.execSQL("DROP TABLE IF EXISTS `DrugTotal`");
        _db.execSQL("DROP TABLE IF EXISTS `PRIVACY_POLICY`");
        _db.execSQL("DROP TABLE IF EXISTS `DrugsDictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `DrugDetailsDescription`");
        _db.execSQL("DROP TABLE IF EXISTS `DrugDetailsContent`");
        _db.execSQL("DROP TABLE IF EXISTS `DrugDetailsImages`");
        _db.execSQL("DROP TABLE IF EXISTS `ExceptionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DRUG_SUMMARY`");
        _db.execSQL("DROP TABLE IF EXISTS `DrugAlert`");
        _db.execSQL("DROP TABLE IF EXISTS `DrugNote`");
        _db.execSQL("DROP TABLE IF EXISTS `CountriesList`");
        _db.execSQL("DROP TABLE IF EXISTS `StatesList`");
        _db.execSQL("DROP TABLE IF EXISTS `FdaLabelsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FdaContentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FavouriteImpl`");
        _db.execSQL("DROP TABLE IF EXISTS `GuidelineItemDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `GuidelineItemRelatedContent`");
        _db.execSQL("DROP TABLE IF EXISTS `Link`");
        _db.execSQL("DROP TABLE IF EXISTS `NOTE`");
        _db.execSQL("DROP TABLE IF EXISTS `ALARM`");
        _db.execSQL("DROP TABLE IF EXISTS `OLD_DRUG`");
        _db.execSQL("DROP TABLE IF EXISTS `GlossaryContent`");
        _db.execSQL("DROP TABLE IF EXISTS `GlossaryImage`");
        _db.execSQL("DROP TABLE IF EXISTS `GlossaryRelatedTerms`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were given, so it is checked before the loop.
        if (mCallbacks != null) {
          // The size is read once and callbacks run in registration order. They fire after every
          // table is gone and before createAllTables rebuilds them, so each one sees no entity
          // tables.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables and a successful validation of a newly created file, not on
      // later opens. It only forwards the event to the builder callbacks, which may seed initial
      // rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables, because the builder may have supplied no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection to the file is opened, after any creation or migration has
      // finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialized, because the tracker and later
        // RoomDatabase calls work through this stored connection.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection, so that writes to the
        // tables listed in createInvalidationTracker can be detected. It runs before any builder
        // callback receives onOpen.
        internalInitInvalidationTracker(_db);
        // Builder callbacks get onOpen last, once the connection and tracker are ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil drops the FTS content sync triggers the library may
      // have created. This schema declares no FTS tables, as the empty shadow-table map in
      // createInvalidationTracker shows, so there is normally nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table, builds the expected shape, reads the actual shape from the file with
      // TableInfo.read and compares the two, in creation order. It stops at the first mismatch, so
      // a report names only one table even when several differ; success needs all 28 to match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Columns are keyed by name. A map sized 20 holds these 20 entries without resizing, since
        // HashMap rounds 20 up to 32 buckets with a resize threshold of 24. Each Column gives the
        // name, SQL type, NOT NULL flag, position in the primary key (0 when outside it) and
        // default value, which is null for every column here.
        final HashMap<String, TableInfo.Column> _columnsGuidelineBookPart = new HashMap<String, TableInfo.Column>(20);
        _columnsGuidelineBookPart.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the only column with key position 1, matching PRIMARY KEY(`id`) in the CREATE
        // statement. The order of entries in the map does not matter; only each column's name and
        // attributes are compared.
        _columnsGuidelineBookPart.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("revisionNote", new TableInfo.Column("revisionNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("menuTitle", new TableInfo.Column("menuTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("lastReviewed", new TableInfo.Column("lastReviewed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("guidelineId", new TableInfo.Column("guidelineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("imageAlt", new TableInfo.Column("imageAlt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("sectionBrief", new TableInfo.Column("sectionBrief", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("sectionFull", new TableInfo.Column("sectionFull", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("bookPartsSize", new TableInfo.Column("bookPartsSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("sectionFullText", new TableInfo.Column("sectionFullText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("uniqId", new TableInfo.Column("uniqId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPart.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no indices. An index or foreign
        // key present in the file but not listed here fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuidelineBookPart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuidelineBookPart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuidelineBookPart = new TableInfo("GuidelineBookPart", _columnsGuidelineBookPart, _foreignKeysGuidelineBookPart, _indicesGuidelineBookPart);
        final TableInfo _existingGuidelineBookPart = TableInfo.read(_db, "GuidelineBookPart");
        // TableInfo equality compares the table name, columns, foreign keys and indices; any
        // difference ends validation at this point.
        if (! _infoGuidelineBookPart.equals(_existingGuidelineBookPart)) {
          // The message names the table and the entity class it comes from, then prints the
          // expected and found shapes. RoomOpenHelper turns a false result into an exception
          // carrying this text, so the database does not open in that state.
          return new RoomOpenHelper.ValidationResult(false, "GuidelineBookPart(com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart).\n"
                  + " Expected:\n" + _infoGuidelineBookPart + "\n"
                  + " Found:\n" + _existingGuidelineBookPart);
        }
        // GuidelineBookPartDocument: generatedId has key position 1, and id is an ordinary
        // required TEXT column, matching PRIMARY KEY(`generatedId`).
        final HashMap<String, TableInfo.Column> _columnsGuidelineBookPartDocument = new HashMap<String, TableInfo.Column>(5);
        _columnsGuidelineBookPartDocument.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPartDocument.put("generatedId", new TableInfo.Column("generatedId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPartDocument.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPartDocument.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineBookPartDocument.put("documents", new TableInfo.Column("documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuidelineBookPartDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuidelineBookPartDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuidelineBookPartDocument = new TableInfo("GuidelineBookPartDocument", _columnsGuidelineBookPartDocument, _foreignKeysGuidelineBookPartDocument, _indicesGuidelineBookPartDocument);
        final TableInfo _existingGuidelineBookPartDocument = TableInfo.read(_db, "GuidelineBookPartDocument");
        if (! _infoGuidelineBookPartDocument.equals(_existingGuidelineBookPartDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "GuidelineBookPartDocument(com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument).\n"
                  + " Expected:\n" + _infoGuidelineBookPartDocument + "\n"
                  + " Found:\n" + _existingGuidelineBookPartDocument);
        }
        // GuidelineItem: eleven columns with id at key position 1. lastUpdatedDate is expected as
        // INTEGER here, not TEXT as in the book part table.
        final HashMap<String, TableInfo.Column> _columnsGuidelineItem = new HashMap<String, TableInfo.Column>(11);
        _columnsGuidelineItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("revisionNote", new TableInfo.Column("revisionNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("bookPartsSize", new TableInfo.Column("bookPartsSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("imageAlt", new TableInfo.Column("imageAlt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItem.put("mustBeUpdated", new TableInfo.Column("mustBeUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuidelineItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuidelineItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuidelineItem = new TableInfo("GuidelineItem", _columnsGuidelineItem, _foreignKeysGuidelineItem, _indicesGuidelineItem);
        final TableInfo _existingGuidelineItem = TableInfo.read(_db, "GuidelineItem");
        if (! _infoGuidelineItem.equals(_existingGuidelineItem)) {
          return new RoomOpenHelper.ValidationResult(false, "GuidelineItem(com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem).\n"
                  + " Expected:\n" + _infoGuidelineItem + "\n"
                  + " Found:\n" + _existingGuidelineItem);
        }
        // GuidelineDocument: same layout as the book part document check, except that id is
        // expected as INTEGER, so a TEXT id in the file fails here.
        final HashMap<String, TableInfo.Column> _columnsGuidelineDocument = new HashMap<String, TableInfo.Column>(5);
        _columnsGuidelineDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineDocument.put("generatedId", new TableInfo.Column("generatedId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineDocument.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineDocument.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineDocument.put("documents", new TableInfo.Column("documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuidelineDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuidelineDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuidelineDocument = new TableInfo("GuidelineDocument", _columnsGuidelineDocument, _foreignKeysGuidelineDocument, _indicesGuidelineDocument);
        final TableInfo _existingGuidelineDocument = TableInfo.read(_db, "GuidelineDocument");
        if (! _infoGuidelineDocument.equals(_existingGuidelineDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "GuidelineDocument(com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineDocument).\n"
                  + " Expected:\n" + _infoGuidelineDocument + "\n"
                  + " Found:\n" + _existingGuidelineDocument);
        }
        // DrugTotal: 17 columns, most flagged notNull false. drugId, oldId and mustBeUpdated are
        // the only ones flagged true, mirroring their NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDrugTotal = new HashMap<String, TableInfo.Column>(17);
        _columnsDrugTotal.put("drugId", new TableInfo.Column("drugId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("oldId", new TableInfo.Column("oldId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("drugNameEs", new TableInfo.Column("drugNameEs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("drugNameEn", new TableInfo.Column("drugNameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("imageUrlEs", new TableInfo.Column("imageUrlEs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("imageUrlEn", new TableInfo.Column("imageUrlEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("lastDateSynced", new TableInfo.Column("lastDateSynced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("lastUpdatedDay", new TableInfo.Column("lastUpdatedDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("favourite", new TableInfo.Column("favourite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("classIds", new TableInfo.Column("classIds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("clinicalTrialQuery", new TableInfo.Column("clinicalTrialQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("drugTypeId", new TableInfo.Column("drugTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("drugSoundEs", new TableInfo.Column("drugSoundEs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("drugSoundEn", new TableInfo.Column("drugSoundEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("drugConditionId", new TableInfo.Column("drugConditionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("imageDecoded", new TableInfo.Column("imageDecoded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugTotal.put("mustBeUpdated", new TableInfo.Column("mustBeUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugTotal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrugTotal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugTotal = new TableInfo("DrugTotal", _columnsDrugTotal, _foreignKeysDrugTotal, _indicesDrugTotal);
        final TableInfo _existingDrugTotal = TableInfo.read(_db, "DrugTotal");
        if (! _infoDrugTotal.equals(_existingDrugTotal)) {
          return new RoomOpenHelper.ValidationResult(false, "DrugTotal(com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal).\n"
                  + " Expected:\n" + _infoDrugTotal + "\n"
                  + " Found:\n" + _existingDrugTotal);
        }
        // PRIVACY_POLICY: the _id key is flagged notNull false because the CREATE statement does
        // not declare it NOT NULL. Adding NOT NULL there without changing this flag would break
        // validation.
        final HashMap<String, TableInfo.Column> _columnsPrivacyPolicy = new HashMap<String, TableInfo.Column>(5);
        _columnsPrivacyPolicy.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyPolicy.put("ALLOW_GOOGLE_TRACKING", new TableInfo.Column("ALLOW_GOOGLE_TRACKING", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyPolicy.put("ALLOW_BUGSNAG_TRACKING", new TableInfo.Column("ALLOW_BUGSNAG_TRACKING", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyPolicy.put("ACCEPT_PRIVACYPOLICY", new TableInfo.Column("ACCEPT_PRIVACYPOLICY", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyPolicy.put("DATE_UPDATED", new TableInfo.Column("DATE_UPDATED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivacyPolicy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivacyPolicy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivacyPolicy = new TableInfo("PRIVACY_POLICY", _columnsPrivacyPolicy, _foreignKeysPrivacyPolicy, _indicesPrivacyPolicy);
        final TableInfo _existingPrivacyPolicy = TableInfo.read(_db, "PRIVACY_POLICY");
        if (! _infoPrivacyPolicy.equals(_existingPrivacyPolicy)) {
          return new RoomOpenHelper.ValidationResult(false, "PRIVACY_POLICY(com.britevo.aidsinfoapp.repositories.models.room.drugsOld.PrivacyPolicy).\n"
                  + " Expected:\n" + _infoPrivacyPolicy + "\n"
                  + " Found:\n" + _existingPrivacyPolicy);
        }
        // DrugsDictionary: five columns keyed by the text id, with dictionaryType the only one
        // flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsDrugsDictionary = new HashMap<String, TableInfo.Column>(5);
        _columnsDrugsDictionary.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugsDictionary.put("nameEn", new TableInfo.Column("nameEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugsDictionary.put("nameEs", new TableInfo.Column("nameEs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugsDictionary.put("dictionaryType", new TableInfo.Column("dictionaryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugsDictionary.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugsDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrugsDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugsDictionary = new TableInfo("DrugsDictionary", _columnsDrugsDictionary, _foreignKeysDrugsDictionary, _indicesDrugsDictionary);
        final TableInfo _existingDrugsDictionary = TableInfo.read(_db, "DrugsDictionary");
        if (! _infoDrugsDictionary.equals(_existingDrugsDictionary)) {
          return new RoomOpenHelper.ValidationResult(false, "DrugsDictionary(com.britevo.aidsinfoapp.repositories.models.room.dictionary.DrugsDictionary).\n"
                  + " Expected:\n" + _infoDrugsDictionary + "\n"
                  + " Found:\n" + _existingDrugsDictionary);
        }
        // DrugDetailsDescription: 26 columns. Only id, drugId and drugTitle are flagged required,
        // and id alone carries a key position.
        final HashMap<String, TableInfo.Column> _columnsDrugDetailsDescription = new HashMap<String, TableInfo.Column>(26);
        _columnsDrugDetailsDescription.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugId", new TableInfo.Column("drugId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("oldId", new TableInfo.Column("oldId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugType", new TableInfo.Column("drugType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugOtherNames", new TableInfo.Column("drugOtherNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugPronounce", new TableInfo.Column("drugPronounce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugRegistryNumber", new TableInfo.Column("drugRegistryNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugBrandName", new TableInfo.Column("drugBrandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugChemicalName", new TableInfo.Column("drugChemicalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugOrganization", new TableInfo.Column("drugOrganization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugPhaseOfDevelopment", new TableInfo.Column("drugPhaseOfDevelopment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugMolecularFormula", new TableInfo.Column("drugMolecularFormula", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugTitle", new TableInfo.Column("drugTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("uniqId", new TableInfo.Column("uniqId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugClassId", new TableInfo.Column("drugClassId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugClassLabel", new TableInfo.Column("drugClassLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugConditionId", new TableInfo.Column("drugConditionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugConditionLabel", new TableInfo.Column("drugConditionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("cmsDrugDisplayImageName", new TableInfo.Column("cmsDrugDisplayImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("cmsDrugDisplayImageAlt", new TableInfo.Column("cmsDrugDisplayImageAlt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("cmsDrugDisplayImageUrl", new TableInfo.Column("cmsDrugDisplayImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugAudioName", new TableInfo.Column("drugAudioName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugAudioUrl", new TableInfo.Column("drugAudioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("drugRevisionNotePatient", new TableInfo.Column("drugRevisionNotePatient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsDescription.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugDetailsDescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrugDetailsDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugDetailsDescription = new TableInfo("DrugDetailsDescription", _columnsDrugDetailsDescription, _foreignKeysDrugDetailsDescription, _indicesDrugDetailsDescription);
        final TableInfo _existingDrugDetailsDescription = TableInfo.read(_db, "DrugDetailsDescription");
        if (! _infoDrugDetailsDescription.equals(_existingDrugDetailsDescription)) {
          return new RoomOpenHelper.ValidationResult(false, "DrugDetailsDescription(com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsDescription).\n"
                  + " Expected:\n" + _infoDrugDetailsDescription + "\n"
                  + " Found:\n" + _existingDrugDetailsDescription);
        }
        // DrugDetailsContent: topicName has key position 1 and drugId position 2, the same order
        // as PRIMARY KEY(`topicName`, `drugId`); the positions record the key's column order.
        final HashMap<String, TableInfo.Column> _columnsDrugDetailsContent = new HashMap<String, TableInfo.Column>(5);
        _columnsDrugDetailsContent.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsContent.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsContent.put("drugId", new TableInfo.Column("drugId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsContent.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsContent.put("topicContent", new TableInfo.Column("topicContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugDetailsContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrugDetailsContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugDetailsContent = new TableInfo("DrugDetailsContent", _columnsDrugDetailsContent, _foreignKeysDrugDetailsContent, _indicesDrugDetailsContent);
        final TableInfo _existingDrugDetailsContent = TableInfo.read(_db, "DrugDetailsContent");
        if (! _infoDrugDetailsContent.equals(_existingDrugDetailsContent)) {
          return new RoomOpenHelper.ValidationResult(false, "DrugDetailsContent(com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsContent).\n"
                  + " Expected:\n" + _infoDrugDetailsContent + "\n"
                  + " Found:\n" + _existingDrugDetailsContent);
        }
        // DrugDetailsImages: idInArray is the key; url is flagged required while lang, name and
        // alt are nullable.
        final HashMap<String, TableInfo.Column> _columnsDrugDetailsImages = new HashMap<String, TableInfo.Column>(7);
        _columnsDrugDetailsImages.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsImages.put("idInArray", new TableInfo.Column("idInArray", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsImages.put("drugId", new TableInfo.Column("drugId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsImages.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsImages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsImages.put("alt", new TableInfo.Column("alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugDetailsImages.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugDetailsImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrugDetailsImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugDetailsImages = new TableInfo("DrugDetailsImages", _columnsDrugDetailsImages, _foreignKeysDrugDetailsImages, _indicesDrugDetailsImages);
        final TableInfo _existingDrugDetailsImages = TableInfo.read(_db, "DrugDetailsImages");
        if (! _infoDrugDetailsImages.equals(_existingDrugDetailsImages)) {
          return new RoomOpenHelper.ValidationResult(false, "DrugDetailsImages(com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsImages).\n"
                  + " Expected:\n" + _infoDrugDetailsImages + "\n"
                  + " Found:\n" + _existingDrugDetailsImages);
        }
        // ExceptionModel: six required columns, with time as the single key column.
        final HashMap<String, TableInfo.Column> _columnsExceptionModel = new HashMap<String, TableInfo.Column>(6);
        _columnsExceptionModel.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionModel.put("critical", new TableInfo.Column("critical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionModel.put("className", new TableInfo.Column("className", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionModel.put("throwable", new TableInfo.Column("throwable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionModel.put("thread", new TableInfo.Column("thread", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionModel.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExceptionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExceptionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExceptionModel = new TableInfo("ExceptionModel", _columnsExceptionModel, _foreignKeysExceptionModel, _indicesExceptionModel);
        final TableInfo _existingExceptionModel = TableInfo.read(_db, "ExceptionModel");
        if (! _infoExceptionModel.equals(_existingExceptionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ExceptionModel(com.britevo.aidsinfoapp.repositories.models.room.ExceptionModel).\n"
                  + " Expected:\n" + _infoExceptionModel + "\n"
                  + " Found:\n" + _existingExceptionModel);
        }
        // DRUG_SUMMARY: 18 columns, none flagged required, with _id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsDrugSummary = new HashMap<String, TableInfo.Column>(18);
        _columnsDrugSummary.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("DRUG_REL_ID", new TableInfo.Column("DRUG_REL_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("LANG_ID", new TableInfo.Column("LANG_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("TYPE_ID", new TableInfo.Column("TYPE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("TYPE_NAME", new TableInfo.Column("TYPE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("GENERIC_NAME", new TableInfo.Column("GENERIC_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("PRONUNCIATION", new TableInfo.Column("PRONUNCIATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("GENERIC_AUDIO_FILE_URL", new TableInfo.Column("GENERIC_AUDIO_FILE_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("BRAND_NAME", new TableInfo.Column("BRAND_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("CHEM_WEIGHT", new TableInfo.Column("CHEM_WEIGHT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("DRUG_CLASS", new TableInfo.Column("DRUG_CLASS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("APPROVED_USE", new TableInfo.Column("APPROVED_USE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("REGISTRY_NUM", new TableInfo.Column("REGISTRY_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("FORMULA", new TableInfo.Column("FORMULA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("CHEM_NAME", new TableInfo.Column("CHEM_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("CHEM_CLASS", new TableInfo.Column("CHEM_CLASS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("CHEM_PHASE", new TableInfo.Column("CHEM_PHASE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugSummary.put("SOURCE", new TableInfo.Column("SOURCE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrugSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugSummary = new TableInfo("DRUG_SUMMARY", _columnsDrugSummary, _foreignKeysDrugSummary, _indicesDrugSummary);
        final TableInfo _existingDrugSummary = TableInfo.read(_db, "DRUG_SUMMARY");
        if (! _infoDrugSummary.equals(_existingDrugSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "DRUG_SUMMARY(com.britevo.aidsinfoapp.repositories.models.room.drugsOld.DrugSummary).\n"
                  + " Expected:\n" + _infoDrugSummary + "\n"
                  + " Found:\n" + _existingDrugSummary);
        }
        // DrugAlert: nine required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsDrugAlert = new HashMap<String, TableInfo.Column>(9);
        _columnsDrugAlert.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugAlert.put("drugId", new TableInfo.Column("drugId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugAlert.put("drugName", new TableInfo.Column("drugName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugAlert.put("repeatMode", new TableInfo.Column("repeatMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugAlert.put("alertDate", new TableInfo.Column("alertDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugAlert.put("notifyTone", new TableInfo.Column("notifyTone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugAlert.put("notifyUri", new TableInfo.Column("notifyUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugAlert.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugAlert.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugAlert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrugAlert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugAlert = new TableInfo("DrugAlert", _columnsDrugAlert, _foreignKeysDrugAlert, _indicesDrugAlert);
        final TableInfo _existingDrugAlert = TableInfo.read(_db, "DrugAlert");
        if (! _infoDrugAlert.equals(_existingDrugAlert)) {
          return new RoomOpenHelper.ValidationResult(false, "DrugAlert(com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert).\n"
                  + " Expected:\n" + _infoDrugAlert + "\n"
                  + " Found:\n" + _existingDrugAlert);
        }
        // DrugNote: id is marked as the key, but Column has no flag for AUTOINCREMENT, so that
        // keyword plays no part in this comparison.
        final HashMap<String, TableInfo.Column> _columnsDrugNote = new HashMap<String, TableInfo.Column>(5);
        _columnsDrugNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugNote.put("drugId", new TableInfo.Column("drugId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugNote.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugNote.put("noteData", new TableInfo.Column("noteData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugNote.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrugNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrugNote = new TableInfo("DrugNote", _columnsDrugNote, _foreignKeysDrugNote, _indicesDrugNote);
        final TableInfo _existingDrugNote = TableInfo.read(_db, "DrugNote");
        if (! _infoDrugNote.equals(_existingDrugNote)) {
          return new RoomOpenHelper.ValidationResult(false, "DrugNote(com.britevo.aidsinfoapp.repositories.models.room.drug.DrugNote).\n"
                  + " Expected:\n" + _infoDrugNote + "\n"
                  + " Found:\n" + _existingDrugNote);
        }
        // CountriesList: an id key plus two required text columns.
        final HashMap<String, TableInfo.Column> _columnsCountriesList = new HashMap<String, TableInfo.Column>(3);
        _columnsCountriesList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountriesList.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountriesList.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountriesList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountriesList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountriesList = new TableInfo("CountriesList", _columnsCountriesList, _foreignKeysCountriesList, _indicesCountriesList);
        final TableInfo _existingCountriesList = TableInfo.read(_db, "CountriesList");
        if (! _infoCountriesList.equals(_existingCountriesList)) {
          return new RoomOpenHelper.ValidationResult(false, "CountriesList(com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.Country).\n"
                  + " Expected:\n" + _infoCountriesList + "\n"
                  + " Found:\n" + _existingCountriesList);
        }
        // StatesList: the same three-column shape as CountriesList.
        final HashMap<String, TableInfo.Column> _columnsStatesList = new HashMap<String, TableInfo.Column>(3);
        _columnsStatesList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatesList.put("stateCode", new TableInfo.Column("stateCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatesList.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatesList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatesList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatesList = new TableInfo("StatesList", _columnsStatesList, _foreignKeysStatesList, _indicesStatesList);
        final TableInfo _existingStatesList = TableInfo.read(_db, "StatesList");
        if (! _infoStatesList.equals(_existingStatesList)) {
          return new RoomOpenHelper.ValidationResult(false, "StatesList(com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.USAState).\n"
                  + " Expected:\n" + _infoStatesList + "\n"
                  + " Found:\n" + _existingStatesList);
        }
        // FdaLabelsEntity: id has key position 1 and fdaLabelName position 2, matching PRIMARY
        // KEY(`id`, `fdaLabelName`); parentId and drugUniqId are required columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsFdaLabelsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsFdaLabelsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdaLabelsEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdaLabelsEntity.put("drugUniqId", new TableInfo.Column("drugUniqId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdaLabelsEntity.put("fdaLabelName", new TableInfo.Column("fdaLabelName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFdaLabelsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFdaLabelsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFdaLabelsEntity = new TableInfo("FdaLabelsEntity", _columnsFdaLabelsEntity, _foreignKeysFdaLabelsEntity, _indicesFdaLabelsEntity);
        final TableInfo _existingFdaLabelsEntity = TableInfo.read(_db, "FdaLabelsEntity");
        if (! _infoFdaLabelsEntity.equals(_existingFdaLabelsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FdaLabelsEntity(com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaLabelsEntity).\n"
                  + " Expected:\n" + _infoFdaLabelsEntity + "\n"
                  + " Found:\n" + _existingFdaLabelsEntity);
        }
        // FdaContentEntity: key positions run drugUniqId 1, topicName 2, labelName 3, in the order
        // of the CREATE statement's key; parentId and topicContent carry 0.
        final HashMap<String, TableInfo.Column> _columnsFdaContentEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFdaContentEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdaContentEntity.put("drugUniqId", new TableInfo.Column("drugUniqId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdaContentEntity.put("topicContent", new TableInfo.Column("topicContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdaContentEntity.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFdaContentEntity.put("labelName", new TableInfo.Column("labelName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFdaContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFdaContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFdaContentEntity = new TableInfo("FdaContentEntity", _columnsFdaContentEntity, _foreignKeysFdaContentEntity, _indicesFdaContentEntity);
        final TableInfo _existingFdaContentEntity = TableInfo.read(_db, "FdaContentEntity");
        if (! _infoFdaContentEntity.equals(_existingFdaContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FdaContentEntity(com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity).\n"
                  + " Expected:\n" + _infoFdaContentEntity + "\n"
                  + " Found:\n" + _existingFdaContentEntity);
        }
        // FavouriteImpl: eight columns, with version alone flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsFavouriteImpl = new HashMap<String, TableInfo.Column>(8);
        _columnsFavouriteImpl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteImpl.put("favouriteId", new TableInfo.Column("favouriteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteImpl.put("favouriteParentId", new TableInfo.Column("favouriteParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteImpl.put("nameEn", new TableInfo.Column("nameEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteImpl.put("nameEs", new TableInfo.Column("nameEs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteImpl.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteImpl.put("entityType", new TableInfo.Column("entityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteImpl.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteImpl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteImpl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteImpl = new TableInfo("FavouriteImpl", _columnsFavouriteImpl, _foreignKeysFavouriteImpl, _indicesFavouriteImpl);
        final TableInfo _existingFavouriteImpl = TableInfo.read(_db, "FavouriteImpl");
        if (! _infoFavouriteImpl.equals(_existingFavouriteImpl)) {
          return new RoomOpenHelper.ValidationResult(false, "FavouriteImpl(com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl).\n"
                  + " Expected:\n" + _infoFavouriteImpl + "\n"
                  + " Found:\n" + _existingFavouriteImpl);
        }
        // GuidelineItemDetails: twelve required columns keyed by the integer id.
        final HashMap<String, TableInfo.Column> _columnsGuidelineItemDetails = new HashMap<String, TableInfo.Column>(12);
        _columnsGuidelineItemDetails.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("guidelineLastUpdatedDate", new TableInfo.Column("guidelineLastUpdatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("guidelineRevisionNote", new TableInfo.Column("guidelineRevisionNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("imageAlt", new TableInfo.Column("imageAlt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemDetails.put("bookPartsSize", new TableInfo.Column("bookPartsSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuidelineItemDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuidelineItemDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuidelineItemDetails = new TableInfo("GuidelineItemDetails", _columnsGuidelineItemDetails, _foreignKeysGuidelineItemDetails, _indicesGuidelineItemDetails);
        final TableInfo _existingGuidelineItemDetails = TableInfo.read(_db, "GuidelineItemDetails");
        if (! _infoGuidelineItemDetails.equals(_existingGuidelineItemDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "GuidelineItemDetails(com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemDetails).\n"
                  + " Expected:\n" + _infoGuidelineItemDetails + "\n"
                  + " Found:\n" + _existingGuidelineItemDetails);
        }
        // GuidelineItemRelatedContent: generatedId is the key; id, uri and title are required
        // columns outside it.
        final HashMap<String, TableInfo.Column> _columnsGuidelineItemRelatedContent = new HashMap<String, TableInfo.Column>(4);
        _columnsGuidelineItemRelatedContent.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemRelatedContent.put("generatedId", new TableInfo.Column("generatedId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemRelatedContent.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidelineItemRelatedContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuidelineItemRelatedContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuidelineItemRelatedContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuidelineItemRelatedContent = new TableInfo("GuidelineItemRelatedContent", _columnsGuidelineItemRelatedContent, _foreignKeysGuidelineItemRelatedContent, _indicesGuidelineItemRelatedContent);
        final TableInfo _existingGuidelineItemRelatedContent = TableInfo.read(_db, "GuidelineItemRelatedContent");
        if (! _infoGuidelineItemRelatedContent.equals(_existingGuidelineItemRelatedContent)) {
          return new RoomOpenHelper.ValidationResult(false, "GuidelineItemRelatedContent(com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemRelatedContent).\n"
                  + " Expected:\n" + _infoGuidelineItemRelatedContent + "\n"
                  + " Found:\n" + _existingGuidelineItemRelatedContent);
        }
        // Link: thirteen required columns. guidelineId is expected as TEXT, while the three book
        // part ids and glossaryId are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLink = new HashMap<String, TableInfo.Column>(13);
        _columnsLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("baseLink", new TableInfo.Column("baseLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("drugId", new TableInfo.Column("drugId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("drugType", new TableInfo.Column("drugType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("guidelineId", new TableInfo.Column("guidelineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("guidelineType", new TableInfo.Column("guidelineType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("guidelineBookPartId", new TableInfo.Column("guidelineBookPartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("guidelineSubBookPartId", new TableInfo.Column("guidelineSubBookPartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("guidelineThirdBookPartId", new TableInfo.Column("guidelineThirdBookPartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("glossaryId", new TableInfo.Column("glossaryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLink = new TableInfo("Link", _columnsLink, _foreignKeysLink, _indicesLink);
        final TableInfo _existingLink = TableInfo.read(_db, "Link");
        if (! _infoLink.equals(_existingLink)) {
          return new RoomOpenHelper.ValidationResult(false, "Link(com.britevo.aidsinfoapp.repositories.models.room.links.Link).\n"
                  + " Expected:\n" + _infoLink + "\n"
                  + " Found:\n" + _existingLink);
        }
        // NOTE: eight columns keyed by id, with NAME and NOTE_ID the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(8);
        _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("PARENT_REL_ID", new TableInfo.Column("PARENT_REL_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("NOTE_ID", new TableInfo.Column("NOTE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("NOTE_DATA", new TableInfo.Column("NOTE_DATA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("UPDATED_DATE", new TableInfo.Column("UPDATED_DATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("NOTE_TYPE", new TableInfo.Column("NOTE_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("IS_BRIEF_VERSION", new TableInfo.Column("IS_BRIEF_VERSION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("NOTE", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, "NOTE");
        if (! _infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, "NOTE(com.britevo.aidsinfoapp.repositories.models.room.drug.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        // ALARM: eleven columns, all nullable, including the _id key.
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(11);
        _columnsAlarm.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("DRUG_IDS", new TableInfo.Column("DRUG_IDS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("ALARM_ID", new TableInfo.Column("ALARM_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("ALARM_HOUR", new TableInfo.Column("ALARM_HOUR", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("ALARM_MINUTE", new TableInfo.Column("ALARM_MINUTE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("UPDATED_DATE", new TableInfo.Column("UPDATED_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("REPEAT_INTERVAL", new TableInfo.Column("REPEAT_INTERVAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("NOTIFICATION_SOUND", new TableInfo.Column("NOTIFICATION_SOUND", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("REQUEST_CODES", new TableInfo.Column("REQUEST_CODES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("DRUG_REL_ID", new TableInfo.Column("DRUG_REL_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarm = new TableInfo("ALARM", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final TableInfo _existingAlarm = TableInfo.read(_db, "ALARM");
        if (! _infoAlarm.equals(_existingAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "ALARM(com.britevo.aidsinfoapp.repositories.models.room.drugsOld.Alarm).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        // OLD_DRUG: nine nullable columns. Unlike every other table checked here, its index set is
        // not empty.
        final HashMap<String, TableInfo.Column> _columnsOldDrug = new HashMap<String, TableInfo.Column>(9);
        _columnsOldDrug.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldDrug.put("DRUG_ID", new TableInfo.Column("DRUG_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldDrug.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldDrug.put("LAST_DATE_SYNCED", new TableInfo.Column("LAST_DATE_SYNCED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldDrug.put("UPDATED_DATE", new TableInfo.Column("UPDATED_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldDrug.put("FAVORITE", new TableInfo.Column("FAVORITE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldDrug.put("DRUG_CLASS_ID", new TableInfo.Column("DRUG_CLASS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldDrug.put("NAME_SP", new TableInfo.Column("NAME_SP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOldDrug.put("CLINICAL_TRIAL_QUERY", new TableInfo.Column("CLINICAL_TRIAL_QUERY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOldDrug = new HashSet<TableInfo.ForeignKey>(0);
        // Sized for the single index this table has.
        final HashSet<TableInfo.Index> _indicesOldDrug = new HashSet<TableInfo.Index>(1);
        // Expects index_OLD_DRUG_NAME as a non-unique index on NAME in ascending order. Its name,
        // uniqueness, column list and sort order must agree with the CREATE INDEX statement for
        // the tables to compare equal.
        _indicesOldDrug.add(new TableInfo.Index("index_OLD_DRUG_NAME", false, Arrays.asList("NAME"), Arrays.asList("ASC")));
        final TableInfo _infoOldDrug = new TableInfo("OLD_DRUG", _columnsOldDrug, _foreignKeysOldDrug, _indicesOldDrug);
        final TableInfo _existingOldDrug = TableInfo.read(_db, "OLD_DRUG");
        if (! _infoOldDrug.equals(_existingOldDrug)) {
          return new RoomOpenHelper.ValidationResult(false, "OLD_DRUG(com.britevo.aidsinfoapp.repositories.models.room.drugsOld.DrugOld).\n"
                  + " Expected:\n" + _infoOldDrug + "\n"
                  + " Found:\n" + _existingOldDrug);
        }
        // GlossaryContent: 15 required columns keyed by the text id.
        final HashMap<String, TableInfo.Column> _columnsGlossaryContent = new HashMap<String, TableInfo.Column>(15);
        _columnsGlossaryContent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("uniqId", new TableInfo.Column("uniqId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("glossaryTitle", new TableInfo.Column("glossaryTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("audioName", new TableInfo.Column("audioName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("term", new TableInfo.Column("term", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("definition", new TableInfo.Column("definition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("synonyms", new TableInfo.Column("synonyms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("parentTermId", new TableInfo.Column("parentTermId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("parentTermName", new TableInfo.Column("parentTermName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("oldId", new TableInfo.Column("oldId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryContent.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlossaryContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlossaryContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlossaryContent = new TableInfo("GlossaryContent", _columnsGlossaryContent, _foreignKeysGlossaryContent, _indicesGlossaryContent);
        final TableInfo _existingGlossaryContent = TableInfo.read(_db, "GlossaryContent");
        if (! _infoGlossaryContent.equals(_existingGlossaryContent)) {
          return new RoomOpenHelper.ValidationResult(false, "GlossaryContent(com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent).\n"
                  + " Expected:\n" + _infoGlossaryContent + "\n"
                  + " Found:\n" + _existingGlossaryContent);
        }
        // GlossaryImage: six required columns. contentId is an ordinary column, not a declared
        // foreign key, so the foreign-key set stays empty.
        final HashMap<String, TableInfo.Column> _columnsGlossaryImage = new HashMap<String, TableInfo.Column>(6);
        _columnsGlossaryImage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryImage.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryImage.put("uniqId", new TableInfo.Column("uniqId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryImage.put("alt", new TableInfo.Column("alt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryImage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlossaryImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlossaryImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlossaryImage = new TableInfo("GlossaryImage", _columnsGlossaryImage, _foreignKeysGlossaryImage, _indicesGlossaryImage);
        final TableInfo _existingGlossaryImage = TableInfo.read(_db, "GlossaryImage");
        if (! _infoGlossaryImage.equals(_existingGlossaryImage)) {
          return new RoomOpenHelper.ValidationResult(false, "GlossaryImage(com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryImage).\n"
                  + " Expected:\n" + _infoGlossaryImage + "\n"
                  + " Found:\n" + _existingGlossaryImage);
        }
        // GlossaryRelatedTerms: five required columns keyed by id; it is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsGlossaryRelatedTerms = new HashMap<String, TableInfo.Column>(5);
        _columnsGlossaryRelatedTerms.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryRelatedTerms.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryRelatedTerms.put("uniqId", new TableInfo.Column("uniqId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryRelatedTerms.put("relatedTermId", new TableInfo.Column("relatedTermId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryRelatedTerms.put("relatedTermLabel", new TableInfo.Column("relatedTermLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlossaryRelatedTerms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlossaryRelatedTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlossaryRelatedTerms = new TableInfo("GlossaryRelatedTerms", _columnsGlossaryRelatedTerms, _foreignKeysGlossaryRelatedTerms, _indicesGlossaryRelatedTerms);
        final TableInfo _existingGlossaryRelatedTerms = TableInfo.read(_db, "GlossaryRelatedTerms");
        if (! _infoGlossaryRelatedTerms.equals(_existingGlossaryRelatedTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "GlossaryRelatedTerms(com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms).\n"
                  + " Expected:\n" + _infoGlossaryRelatedTerms + "\n"
                  + " Found:\n" + _existingGlossaryRelatedTerms);
        }
        // Reached only when all 28 tables matched; the null message marks success to
        // RoomOpenHelper.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Counterpart to onPreMigrate. With no FTS tables there are no sync triggers to recreate, so
      // it does nothing.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "c5f1443c9c2f7dd1495e5c4b231dec68", "82ed1041b6f2fb4d047105c86c316d1f");
    // Passes the database name from the builder configuration and the callback built above. For
    // SupportSQLiteOpenHelper, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the configuration creates the helper that owns the file.
    // Opening the file, and with it creation or migration, happens on the first
    // getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the tables whose writes the invalidation tracker watches, so observers of those
  // tables are told about changes. The shadow-table map is empty because there are no FTS tables,
  // and the view map is empty because the schema defines no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must list exactly the tables created in createAllTables, all 28 here; a table left out would
    // never notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GuidelineBookPart","GuidelineBookPartDocument","GuidelineItem","GuidelineDocument","DrugTotal","PRIVACY_POLICY","DrugsDictionary","DrugDetailsDescription","DrugDetailsContent","DrugDetailsImages","ExceptionModel","DRUG_SUMMARY","DrugAlert","DrugNote","CountriesList","StatesList","FdaLabelsEntity","FdaContentEntity","FavouriteImpl","GuidelineItemDetails","GuidelineItemRelatedContent","Link","NOTE","ALARM","OLD_DRUG","GlossaryContent","GlossaryImage","GlossaryRelatedTerms");
  }

  // Deletes every row from all 28 entity tables in one transaction. The tables, the schema version
  // and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM below can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which can run creation or
    // migration before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The RoomDatabase transaction methods are used rather than calls on _db directly. They let
      // the invalidation tracker sync its triggers when the transaction begins and refresh when it
      // ends, so observers of these tables learn that they were emptied.
      super.beginTransaction();
      // Deletes run in creation order; with no foreign keys declared, no particular order is
      // required. DELETE does not reset AUTOINCREMENT counters, so DrugNote, FavouriteImpl and
      // NOTE keep numbering after their last used id.
      _db.execSQL("DELETE FROM `GuidelineBookPart`");
      _db.execSQL("DELETE FROM `GuidelineBookPartDocument`");
      _db.execSQL("DELETE FROM `GuidelineItem`");
      _db.execSQL("DELETE FROM `GuidelineDocument`");
      _db.execSQL("DELETE FROM `DrugTotal`");
      _db.execSQL("DELETE FROM `PRIVACY_POLICY`");
      _db.execSQL("DELETE FROM `DrugsDictionary`");
      _db.execSQL("DELETE FROM `DrugDetailsDescription`");
      _db.execSQL("DELETE FROM `DrugDetailsContent`");
      _db.execSQL("DELETE FROM `DrugDetailsImages`");
      _db.execSQL("DELETE FROM `ExceptionModel`");
      _db.execSQL("DELETE FROM `DRUG_SUMMARY`");
      _db.execSQL("DELETE FROM `DrugAlert`");
      _db.execSQL("DELETE FROM `DrugNote`");
      _db.execSQL("DELETE FROM `CountriesList`");
      _db.execSQL("DELETE FROM `StatesList`");
      _db.execSQL("DELETE FROM `FdaLabelsEntity`");
      _db.execSQL("DELETE FROM `FdaContentEntity`");
      _db.execSQL("DELETE FROM `FavouriteImpl`");
      _db.execSQL("DELETE FROM `GuidelineItemDetails`");
      _db.execSQL("DELETE FROM `GuidelineItemRelatedContent`");
      _db.execSQL("DELETE FROM `Link`");
      _db.execSQL("DELETE FROM `NOTE`");
      _db.execSQL("DELETE FROM `ALARM`");
      _db.execSQL("DELETE FROM `OLD_DRUG`");
      _db.execSQL("DELETE FROM `GlossaryContent`");
      _db.execSQL("DELETE FROM `GlossaryImage`");
      _db.execSQL("DELETE FROM `GlossaryRelatedTerms`");
      // Marks success only after all 28 deletes. If any delete throws, endTransaction rolls the
      // whole set back, so no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs on success and on failure. If this call was nested inside a caller's
      // transaction, it ends only the inner level, and the outer one stays open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it runs only when no outer transaction is
      // still active on this connection.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes, shrinking it on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs supplied from
  // outside. During initialization, RoomDatabase looks up each listed class among the converter
  // instances given to the builder and fails if one is missing. An empty list for a DAO requires
  // nothing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on each call, with 24 entries, one for each DAO getter below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each implementation reports its own requirements through its static getRequiredConverters,
    // so adding a converter to a DAO needs no change here.
    _typeConvertersMap.put(GlossaryImageDao.class, GlossaryImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GlossaryAllDao.class, GlossaryAllDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkDao.class, LinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GlossaryContentDao.class, GlossaryContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GlossaryRelatedTermsDao.class, GlossaryRelatedTermsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuidelineBookPartDocumentDao.class, GuidelineBookPartDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuidelineItemRelatedContentDao.class, GuidelineItemRelatedContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuidelineItemDao.class, GuidelineItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuidelineItemDetailsDao.class, GuidelineItemDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuidelineBookPartDao.class, GuidelineBookPartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrugTotalDao.class, DrugTotalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuidelineDocumentDao.class, GuidelineDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrivacyPolicyDao.class, PrivacyPolicyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrugsDictionaryDao.class, DrugsDictionaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrugDetailsAllDao.class, DrugDetailsAllDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExceptionModelDao.class, ExceptionModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrugSummaryOldDao.class, DrugSummaryOldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotesDao.class, NotesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrugAlertDao.class, DrugAlertDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountriesDao.class, CountriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatesDao.class, StatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrugOldDao.class, DrugOldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouritesDao.class, FavouritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    // The map is returned to RoomDatabase, which only reads it during its initialization check.
    return _typeConvertersMap;
  }

  // Returns an empty set, so the database needs no auto-migration spec objects and the builder
  // does not have to supply any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The library adds no automatic migrations, so moving from an older schema version depends on
  // migrations or destructive fallback set on the builder. The spec map argument is ignored.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList() with no arguments gives a fixed-size empty list.
    return Arrays.asList();
  }

  // Double-checked lazy creation. The first, unlocked read returns the cached DAO on the common
  // path. The second check inside synchronized keeps two threads that both saw null from each
  // building an instance. The implementation is given this database, so its queries and
  // transactions go through this object.
  @Override
  public GlossaryImageDao getGlossaryImageDao() {
    // Unlocked fast path. It relies on the field being volatile to see a completely constructed
    // object.
    if (_glossaryImageDao != null) {
      return _glossaryImageDao;
    } else {
      // Locks on the database object itself, the same monitor every DAO getter here uses, so only
      // one DAO is created at any moment.
      synchronized(this) {
        // Checked again under the lock, because another thread may have filled the field between
        // the first check and getting the monitor.
        if(_glossaryImageDao == null) {
          _glossaryImageDao = new GlossaryImageDao_Impl(this);
        }
        // Returned inside the lock, so the caller receives the instance this thread stored or
        // found.
        return _glossaryImageDao;
      }
    }
  }

  // Same lazy pattern as getGlossaryImageDao, for GlossaryAllDao; repeated calls return one shared
  // instance.
  @Override
  public GlossaryAllDao getGlossaryAllDao() {
    if (_glossaryAllDao != null) {
      return _glossaryAllDao;
    } else {
      synchronized(this) {
        if(_glossaryAllDao == null) {
          _glossaryAllDao = new GlossaryAllDao_Impl(this);
        }
        return _glossaryAllDao;
      }
    }
  }

  // Builds LinkDao_Impl on first use and returns that same object on every later call.
  @Override
  public LinkDao getLinkDao() {
    if (_linkDao != null) {
      return _linkDao;
    } else {
      synchronized(this) {
        if(_linkDao == null) {
          _linkDao = new LinkDao_Impl(this);
        }
        return _linkDao;
      }
    }
  }

  // GlossaryContentDao, created once under the database monitor.
  @Override
  public GlossaryContentDao getGlossaryContentDao() {
    if (_glossaryContentDao != null) {
      return _glossaryContentDao;
    } else {
      synchronized(this) {
        if(_glossaryContentDao == null) {
          _glossaryContentDao = new GlossaryContentDao_Impl(this);
        }
        return _glossaryContentDao;
      }
    }
  }

  // Lazily builds GlossaryRelatedTermsDao; the unlocked read skips the lock once the field is set.
  @Override
  public GlossaryRelatedTermsDao getGlossaryRelatedTermsDao() {
    if (_glossaryRelatedTermsDao != null) {
      return _glossaryRelatedTermsDao;
    } else {
      synchronized(this) {
        if(_glossaryRelatedTermsDao == null) {
          _glossaryRelatedTermsDao = new GlossaryRelatedTermsDao_Impl(this);
        }
        return _glossaryRelatedTermsDao;
      }
    }
  }

  // Returns the single GuidelineBookPartDocumentDao, creating it on the first call.
  @Override
  public GuidelineBookPartDocumentDao getGuidelineBookPartDocumentDao() {
    if (_guidelineBookPartDocumentDao != null) {
      return _guidelineBookPartDocumentDao;
    } else {
      synchronized(this) {
        if(_guidelineBookPartDocumentDao == null) {
          _guidelineBookPartDocumentDao = new GuidelineBookPartDocumentDao_Impl(this);
        }
        return _guidelineBookPartDocumentDao;
      }
    }
  }

  // Same double-checked creation for GuidelineItemRelatedContentDao.
  @Override
  public GuidelineItemRelatedContentDao getGuidelineItemRelatedContentDao() {
    if (_guidelineItemRelatedContentDao != null) {
      return _guidelineItemRelatedContentDao;
    } else {
      synchronized(this) {
        if(_guidelineItemRelatedContentDao == null) {
          _guidelineItemRelatedContentDao = new GuidelineItemRelatedContentDao_Impl(this);
        }
        return _guidelineItemRelatedContentDao;
      }
    }
  }

  // GuidelineItemDao getter; two threads calling it at once still end up with the same instance.
  @Override
  public GuidelineItemDao getGuidelineItemDao() {
    if (_guidelineItemDao != null) {
      return _guidelineItemDao;
    } else {
      synchronized(this) {
        if(_guidelineItemDao == null) {
          _guidelineItemDao = new GuidelineItemDao_Impl(this);
        }
        return _guidelineItemDao;
      }
    }
  }

  // Creates GuidelineItemDetailsDao_Impl at most once for this database object.
  @Override
  public GuidelineItemDetailsDao getGuidelineItemDetailsDao() {
    if (_guidelineItemDetailsDao != null) {
      return _guidelineItemDetailsDao;
    } else {
      synchronized(this) {
        if(_guidelineItemDetailsDao == null) {
          _guidelineItemDetailsDao = new GuidelineItemDetailsDao_Impl(this);
        }
        return _guidelineItemDetailsDao;
      }
    }
  }

  // Lazy getter for GuidelineBookPartDao, following the same null check, lock and recheck.
  @Override
  public GuidelineBookPartDao getGuidelineBookPartDao() {
    if (_guidelineBookPartDao != null) {
      return _guidelineBookPartDao;
    } else {
      synchronized(this) {
        if(_guidelineBookPartDao == null) {
          _guidelineBookPartDao = new GuidelineBookPartDao_Impl(this);
        }
        return _guidelineBookPartDao;
      }
    }
  }

  // DrugTotalDao getter; the implementation is bound to this database when it is constructed.
  @Override
  public DrugTotalDao getDrugTotalDao() {
    if (_drugTotalDao != null) {
      return _drugTotalDao;
    } else {
      synchronized(this) {
        if(_drugTotalDao == null) {
          _drugTotalDao = new DrugTotalDao_Impl(this);
        }
        return _drugTotalDao;
      }
    }
  }

  // Returns the cached GuidelineDocumentDao, building it under the lock if it is still null.
  @Override
  public GuidelineDocumentDao getGuidelineDocumentDao() {
    if (_guidelineDocumentDao != null) {
      return _guidelineDocumentDao;
    } else {
      synchronized(this) {
        if(_guidelineDocumentDao == null) {
          _guidelineDocumentDao = new GuidelineDocumentDao_Impl(this);
        }
        return _guidelineDocumentDao;
      }
    }
  }

  // PrivacyPolicyDao getter, created once and then shared.
  @Override
  public PrivacyPolicyDao getPrivacyPolicyDao() {
    if (_privacyPolicyDao != null) {
      return _privacyPolicyDao;
    } else {
      synchronized(this) {
        if(_privacyPolicyDao == null) {
          _privacyPolicyDao = new PrivacyPolicyDao_Impl(this);
        }
        return _privacyPolicyDao;
      }
    }
  }

  // Lazy creation of DrugsDictionaryDao, with the same recheck under the database monitor.
  @Override
  public DrugsDictionaryDao getDrugsDictionaryDao() {
    if (_drugsDictionaryDao != null) {
      return _drugsDictionaryDao;
    } else {
      synchronized(this) {
        if(_drugsDictionaryDao == null) {
          _drugsDictionaryDao = new DrugsDictionaryDao_Impl(this);
        }
        return _drugsDictionaryDao;
      }
    }
  }

  // Returns the one DrugDetailsAllDao for this database, created on the first request.
  @Override
  public DrugDetailsAllDao getDrugDetailsAllDao() {
    if (_drugDetailsAllDao != null) {
      return _drugDetailsAllDao;
    } else {
      synchronized(this) {
        if(_drugDetailsAllDao == null) {
          _drugDetailsAllDao = new DrugDetailsAllDao_Impl(this);
        }
        return _drugDetailsAllDao;
      }
    }
  }

  // ExceptionModelDao getter; after the first call it never takes the lock again.
  @Override
  public ExceptionModelDao getExceptionModelDao() {
    if (_exceptionModelDao != null) {
      return _exceptionModelDao;
    } else {
      synchronized(this) {
        if(_exceptionModelDao == null) {
          _exceptionModelDao = new ExceptionModelDao_Impl(this);
        }
        return _exceptionModelDao;
      }
    }
  }

  // Creates DrugSummaryOldDao on demand, using the shared monitor.
  @Override
  public DrugSummaryOldDao getDrugSummaryOldDao() {
    if (_drugSummaryOldDao != null) {
      return _drugSummaryOldDao;
    } else {
      synchronized(this) {
        if(_drugSummaryOldDao == null) {
          _drugSummaryOldDao = new DrugSummaryOldDao_Impl(this);
        }
        return _drugSummaryOldDao;
      }
    }
  }

  // NotesDao getter, following the same pattern.
  @Override
  public NotesDao getNotesDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }

  // Lazily builds DrugAlertDao and caches it in its volatile field.
  @Override
  public DrugAlertDao getDrugAlertDao() {
    if (_drugAlertDao != null) {
      return _drugAlertDao;
    } else {
      synchronized(this) {
        if(_drugAlertDao == null) {
          _drugAlertDao = new DrugAlertDao_Impl(this);
        }
        return _drugAlertDao;
      }
    }
  }

  // CountriesDao getter; concurrent first calls still produce a single instance.
  @Override
  public CountriesDao getCountriesDao() {
    if (_countriesDao != null) {
      return _countriesDao;
    } else {
      synchronized(this) {
        if(_countriesDao == null) {
          _countriesDao = new CountriesDao_Impl(this);
        }
        return _countriesDao;
      }
    }
  }

  // StatesDao getter, created once under the lock.
  @Override
  public StatesDao getStatesDao() {
    if (_statesDao != null) {
      return _statesDao;
    } else {
      synchronized(this) {
        if(_statesDao == null) {
          _statesDao = new StatesDao_Impl(this);
        }
        return _statesDao;
      }
    }
  }

  // Returns the shared DrugOldDao, building it on the first call.
  @Override
  public DrugOldDao getDrugOldDao() {
    if (_drugOldDao != null) {
      return _drugOldDao;
    } else {
      synchronized(this) {
        if(_drugOldDao == null) {
          _drugOldDao = new DrugOldDao_Impl(this);
        }
        return _drugOldDao;
      }
    }
  }

  // FavouritesDao getter, using the same double-checked creation.
  @Override
  public FavouritesDao getFavouritesDao() {
    if (_favouritesDao != null) {
      return _favouritesDao;
    } else {
      synchronized(this) {
        if(_favouritesDao == null) {
          _favouritesDao = new FavouritesDao_Impl(this);
        }
        return _favouritesDao;
      }
    }
  }

  // AlarmDao getter, the last of the 24; it creates the instance on first use and returns it
  // unchanged afterwards.
  @Override
  public AlarmDao getAlarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }
}
