/*
 * Maps one row of the images table, storing the image bytes in a BLOB column next to its title,
 * url and uri.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "images")
data class Image(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val drgSumRel: Int,
        val title: String,
        val url: String,
        val uri: String,

        @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
        val image: ByteArray
) {
    // Images are considered equal when they point at the same url
    override fun equals(other: Any?): Boolean {
        if (other is Image) {
            // Only url is compared, so two Images with different ids or bytes but the same url
            // count as one entry in a HashSet.
            return other.url == this.url
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes only url, which keeps hashCode consistent with equals so HashSet and HashMap
        // lookups agree.
        return this.url.hashCode()
    }

    override fun toString(): String {
        // contentToString prints the byte values, where the default array toString would print
        // only a reference.
        return "Image(id=$id, drgSumRel=$drgSumRel, title=$title, url=$url, uri=$uri, image=${image.contentToString()})"
    }
}
