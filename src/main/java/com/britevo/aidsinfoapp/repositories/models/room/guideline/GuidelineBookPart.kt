/*
 * Holds one guideline book part as a Room-mapped row that can also be passed in a Parcel. The
 * constructor properties are the stored values. writeToParcel and CREATOR.createFromParcel carry
 * the same twenty values, and a Parcel is read back by position, so both must list them in the
 * same order with the same types.
 */
package com.britevo.aidsinfoapp.repositories.models.room.guideline

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.PrimaryKey

data class GuidelineBookPart(
    var title: String,
    var type: String,
    @PrimaryKey @NonNull var id: String,
    var lastUpdatedDate: String,
    var revisionNote: String,
    var parentId: String,
    var menuTitle: String,
    var lastReviewed: String,
    var lastUpdated: String,
    var guidelineId: Int,
    var imageName: String,
    var imageAlt: String,
    var imageUrl: String,
    var sectionBrief: String,
    var sectionFull: String,
    var bookPartsSize: Int,

    @ColumnInfo(name="guideline_is_favourite")
    val isFavourite: Boolean = false,

    @ColumnInfo(name="section_full_text")
    var sectionFullText: String = "",

    @ColumnInfo(name="uniq_id")
    var uniqId: String = "",

    var weight: Int = 0,

    ) : Parcelable {

    /**
     * Ignored by Room and not written to the Parcel, so a part loaded from the database or rebuilt
     * from a Parcel starts with null here.
     */
    @Ignore
    var guidelineBookPartsChildren: List<GuidelineBookPart>? = null

    /**
     * Also kept out of Room and the Parcel, so a rebuilt part always starts as false.
     */
    @Ignore
    var isExpanded: Boolean = false

    /**
     * Writes the values in constructor order, so a new field must go in here and in
     * createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(lastUpdatedDate)
        parcel.writeString(revisionNote)
        parcel.writeString(parentId)
        parcel.writeString(menuTitle)
        parcel.writeString(lastReviewed)
        parcel.writeString(lastUpdated)
        parcel.writeInt(guidelineId)
        parcel.writeString(imageName)
        parcel.writeString(imageAlt)
        parcel.writeString(imageUrl)
        parcel.writeString(sectionBrief)
        parcel.writeString(sectionFull)
        parcel.writeInt(bookPartsSize)
        // Stored as an Int, with true as 1 and false as 0. createFromParcel reads any non-zero
        // value back as true.
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeString(sectionFullText)
        parcel.writeString(uniqId)
        parcel.writeInt(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuidelineBookPart> {
        /**
         * Each !! throws if a null string is read. writeToParcel only writes non-null String
         * properties, so this holds for parcels it produced.
         */
        override fun createFromParcel(parcel: Parcel): GuidelineBookPart {
            return GuidelineBookPart(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<GuidelineBookPart?> {
            return arrayOfNulls(size)
        }
    }
}
