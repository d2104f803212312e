/*
 * Room type converters that store lists of nullable Ints as JSON text through Gson and store Dates
 * as epoch milliseconds in a Long.
 */
package com.britevo.aidsinfoapp.repositories.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class TypeConverters {

    @TypeConverter
    fun saveListOfInt(list: List<Int?>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun getListOfInt(gsonString: String): List<Int?> {
        return Gson().fromJson(
            gsonString,
            object : TypeToken<List<Int?>?>() {}.type
        )
    }

    @TypeConverter
    fun fromDateToLong(date: Date) =
        date.time

    @TypeConverter
    fun fromLongToDate(date: Long) =
        Date(date)
}
