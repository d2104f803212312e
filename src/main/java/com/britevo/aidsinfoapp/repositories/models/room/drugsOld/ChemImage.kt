/*
 * Describes a chemical image record: metadata plus raw image bytes, with equality and hashing
 * overridden to depend on url alone.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

data class ChemImage(
    val id: Int = 0,
    val drgSumRel: Int,
    val chemId: String,
    val name: String,
    val weight: String,
    val hasImage: Int,
    val fileName: String,
    val url: String,
    val uri: String,
    val image: ByteArray
) {
    // Two images are the same when they share the same url
    override fun equals(other: Any?): Boolean {
        // Every other field, including id and image bytes, is ignored, so records with one url
        // compare equal.
        return if (other is ChemImage) {
            other.url == this.url
        } else {
            false
        }
    }

    /**
     * Hashing only url keeps hashCode consistent with equals in sets and maps.
     */
    override fun hashCode(): Int {
        return url.hashCode()
    }
}
