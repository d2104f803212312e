/*
 * Implements the link contract by delegating the network fetch to LinkApiClient and storage and
 * url lookup to LinkDao. It does not convert between network and stored models. The companion
 * object carries a log tag and the LinkType enum.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.links

import com.britevo.aidsinfoapp.repositories.models.network.links.LinksResponseNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.links.Link
import com.britevo.aidsinfoapp.repositories.network.LinkApiClient
import com.britevo.aidsinfoapp.repositories.room.dao.link.LinkDao
import retrofit2.Response

class LinksRepositoryImpl(
    private val linkDao: LinkDao,
    private val linkApiClient: LinkApiClient,
): LinksRepository  {


    override suspend fun getLinksFromApiSuspend(): Response<List<LinksResponseNetworkModel>> {
        return linkApiClient.getLinksSuspend()
    }
    override suspend fun insertLinksSuspend(entity: List<Link>) {
       linkDao.insertAllSuspend(entity)
    }

    override suspend fun getByLinkUrlSuspend(url: String): Link? {
       return linkDao.getByLinkUrlSuspend(url)
    }
    companion object {
        private const val TAG = "LinksRepositoryImpl"

        /**
         * Each constant pairs with a lowercase string through value. For example, DRUG.value is
         * "drug" and GUIDELINE.value is "guideline".
         */
        enum class LinkType(val value: String) {
            DRUG("drug"),
            GLOSSARY("glossary"),
            GUIDELINE("guideline")
        }
    }

}
