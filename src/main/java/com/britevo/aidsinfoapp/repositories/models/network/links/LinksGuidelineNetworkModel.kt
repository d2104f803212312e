/*
 * Nested guideline reference of a links response; book-part ids arrive as nullable strings.
 */
package com.britevo.aidsinfoapp.repositories.models.network.links

data class LinksGuidelineNetworkModel(
    val id : String,
    val type : String?,
    val guidelineId : String?,
    val bookpartId : String?,
    val subbookpartId : String?,
    val thirdbookpartId : String?
)
