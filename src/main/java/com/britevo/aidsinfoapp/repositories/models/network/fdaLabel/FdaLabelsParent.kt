/*
 * Common view of FdaContentEn and FdaContentEs: a drug id plus its labels.
 */
package com.britevo.aidsinfoapp.repositories.models.network.fdaLabel

interface FdaLabelsParent {
    val drugUniqId: String
    val fdaLabels: List<FdaLabels>
}
