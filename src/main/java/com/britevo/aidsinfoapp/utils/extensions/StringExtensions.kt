package com.britevo.aidsinfoapp.utils.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Banner text followed by its link text, only the link part underlined.
 */
fun String.addUnderscoreText(link: String): Spanned = addUnderscoreText(this, link)

@JvmName("addUnderscoreTextTo")
fun addUnderscoreText(text: String, linkText: String): Spanned =
    SpannableStringBuilder(text).apply {
        append(" ")
        // start is taken after the space, so only the link is underlined. For example, "Read" and
        // "more" give the underline on characters 5 to 9.
        val start = length
        append(linkText)
        setSpan(UnderlineSpan(), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * all is true on an empty string, so "" counts as numeric; toDateTime checks emptiness first. A
 * sign or a decimal point makes it false.
 */
fun String.isNumeric(): Boolean = all { it.isDigit() }

/**
 * The content API sends dates either as epoch seconds or as ISO-8601 text ("2021-05-12").
 */
fun String.toDateTime(): DateTime =
    if (isNotEmpty() && isNumeric()) DateTime(toLong() * 1000) else DateTime.parse(this)

/**
 * Book part dates as the reader shows them, e.g. "May 12, 2021"; an empty date stays empty.
 */
fun String.toBookpartDate(): String =
    if (isEmpty()) this else DateTimeFormat.forPattern("MMMM d, yyyy").print(toDateTime())

/**
 * HH is the 24-hour clock, so no AM/PM marker is needed.
 */
fun DateTime.toNoteDate(): String = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm").print(this)

/**
 * Reads a stored repeat mode back as the day ids. The ids are single digits, stored run together
 * ("38", as the alert sheet saves them) or as a List's toString form ("[3, 8]").
 */
fun String.toIntArray(): List<Int> = filter { it.isDigit() }.map { it.digitToInt() }
