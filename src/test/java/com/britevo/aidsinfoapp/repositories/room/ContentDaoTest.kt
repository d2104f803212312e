/*
 * Stores content through the drug details, glossary, link and privacy policy DAOs and reads it
 * back, each test on its own database from openAppDatabase, closed in tearDown. A drug's details
 * go in as one DrugDetailsAll and come back as the same whole, matched by the description's id.
 * Glossary terms, their images and related terms go in through three DAOs and come back joined by
 * the term's id through the glossary-all DAO, filtered by language. Links are looked up by URL and
 * the privacy policy row by its numeric id.
 */
package com.britevo.aidsinfoapp.repositories.room

import android.app.Application
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsAll
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsContent
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsDescription
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsImages
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaLabelsEntity
import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.PrivacyPolicy
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryImage
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms
import com.britevo.aidsinfoapp.repositories.models.room.links.Link
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Downloaded content as the workers store it and the screens read it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDaoTest {

    private val db = openAppDatabase()

    @After
    fun tearDown() = db.close()

    @Test
    fun drugDetailsInsertedInOneTransactionReadBackWhole() = runBlocking {
        // Every child row below carries this id as its parent, and the lookups match on it.
        val id = "42en"
        val description = DrugDetailsDescription(
            id, 42, 0, "Approved", null, "ab-a-KAV-ir", null, "Ziagen", null, null, null, "C14H18N6O",
            "Abacavir", 42, 3, "NRTI", 1, "HIV", "img", "alt", "https://x/img.png", null, null, null, "en", "2024-01-01"
        )
        // Two contents, two images, one FDA label and one FDA content entry under one description.
        val details = DrugDetailsAll(
            description,
            listOf(DrugDetailsContent("Dosage", id, 42, "en", "300 mg"), DrugDetailsContent("Warnings", id, 42, "en", "HSR")),
            listOf(
                DrugDetailsImages(id, "$id-0", 42, "en", "pill", "a pill", "https://x/0.png"),
                DrugDetailsImages(id, "$id-1", 42, "en", "box", "a box", "https://x/1.png")
            ),
            listOf(FdaLabelsEntity(parentId = id, drugUniqId = 42, fdaLabelName = "Ziagen")),
            listOf(FdaContentEntity(id, 42, "Take once daily", "Dosage", "Ziagen"))
        )
        val dao = db.getDrugDetailsAllDao()
        dao.insertSuspend(details)
        // A second description for the same drug number 42, but id "42es" and no child rows.
        dao.insertDrugDetailsDescription(description.copy(id = "42es", lang = "es"))

        // List equality counts order, so every child list must come back with the same rows in the
        // order given.
        assertEquals(details, dao.getDrugDetailAllSuspend(id))
        // Both descriptions share drug number 42, yet "42es" gets none of the "42en" images:
        // children join on the parent id, not the drug number.
        assertEquals(emptyList<DrugDetailsImages>(), dao.getDrugDetailAllSuspend("42es").drugDetailsImages)
    }

    /**
     * The number is the part before the slash, e.g. "2/en" gives 2; the title fills two fields.
     */
    private fun term(id: String, title: String, lang: String) =
        GlossaryContent(id, id.substringBefore('/').toInt(), title, "", "", "2024", title, "def", "", 0, 0, "", 0, lang)

    @Test
    fun glossaryTermsByLanguageCarryTheirImagesAndRelatedTerms() = runBlocking {
        db.getGlossaryContentDao().insertAllSuspend(
            listOf(term("1/en", "zidovudine", "en"), term("2/en", "Antibody", "en"), term("2/es", "Anticuerpo", "es"))
        )
        // The image belongs to "2/en" only; the two related terms belong to "2/en" and "2/es".
        db.getGlossaryImageDao().insertAllSuspend(listOf(GlossaryImage("i1", "2/en", 11, "alt", "cell", "https://x/c.png")))
        db.getGlossaryRelatedTermsDao().insertAllSuspend(
            listOf(GlossaryRelatedTerms("r1", "2/en", 21, 1, "zidovudine"), GlossaryRelatedTerms("r2", "2/es", 22, 1, "zidovudina"))
        )

        // Only the two "en" terms come back; "2/es" is left out by the language.
        val english = db.getGlossaryAllDao().subscribeOnGlossaryAllByLangFlow("en").first()
        // Ordered by title ignoring case.
        assertEquals(listOf("Antibody", "zidovudine"), english.map { it.glossaryContent.glossaryTitle })
        // english[0] is "Antibody" ("2/en"), so it gets image i1 and related term r1 but not r2,
        // which hangs on "2/es".
        assertEquals(listOf("i1"), english[0].glossaryImages.map { it.id })
        assertEquals(listOf("r1"), english[0].glossaryRelatedTerms.map { it.id })
        // "zidovudine" ("1/en") has no images or related terms and gets empty lists, not null.
        assertEquals(emptyList<GlossaryImage>(), english[1].glossaryImages)
        // The lookup by id returns a nullable row; here "2/es" exists and brings its own related
        // term r2.
        assertEquals(listOf("r2"), db.getGlossaryAllDao().getGlossaryAllDaoByIdSuspend("2/es")!!.glossaryRelatedTerms.map { it.id })
    }

    /**
     * Only the id and the URL vary between links.
     */
    private fun link(id: String, url: String) =
        Link(id, "drug", "oar", url, "https://clinicalinfo.hiv.gov", 42, "approved", "", "", 0, 0, 0, 0)

    @Test
    fun linkIsFoundByItsUrl() = runBlocking {
        val dao = db.getLinkDao()
        val wanted = link("2", "https://clinicalinfo.hiv.gov/en/drugs/abacavir")
        dao.insertAllSuspend(listOf(link("1", "https://clinicalinfo.hiv.gov/en/drugs/other"), wanted))
        assertEquals(wanted, dao.getByLinkUrlSuspend(wanted.link))
        // A URL that no row has gives null rather than throwing.
        assertNull(dao.getByLinkUrlSuspend("https://clinicalinfo.hiv.gov/en/none"))
    }

    @Test
    fun privacyPolicyRowIsReplacedAndReadById() = runBlocking {
        val dao = db.getPrivacyPolicyDao()
        dao.insertSuspend(PrivacyPolicy(1, allowGoogleTracking = true, allowBugTracking = true, acceptPrivacyPolicy = false, dateUpdated = 5))
        // Same id 1 as the row just inserted, with every flag changed and allowBugTracking set to
        // null.
        val saved = PrivacyPolicy(1, allowGoogleTracking = false, allowBugTracking = null, acceptPrivacyPolicy = true, dateUpdated = 6)
        dao.insertSuspend(saved)
        // The second insert replaced the first: the read gives the new values and the count for id
        // 1 stays 1.
        assertEquals(saved, dao.getByIdSuspend(1))
        assertEquals(1, dao.getCountByIdSuspend(1))
        // An id with no row gives null.
        assertNull(dao.getByIdSuspend(2))
    }
}
