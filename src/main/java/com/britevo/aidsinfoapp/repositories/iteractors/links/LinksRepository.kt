/*
 * Declares link access: fetching the raw link list from the network, storing link entities
 * locally, and reading one stored link back by its url.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.links

import com.britevo.aidsinfoapp.repositories.models.network.links.LinksResponseNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.links.Link
import retrofit2.Response

interface LinksRepository {
    suspend fun getLinksFromApiSuspend(): Response<List<LinksResponseNetworkModel>>
    suspend fun insertLinksSuspend(entity: List<Link>)
    /**
     * Null when no row is stored for this url.
     */
    suspend fun getByLinkUrlSuspend(url:String): Link?
}
