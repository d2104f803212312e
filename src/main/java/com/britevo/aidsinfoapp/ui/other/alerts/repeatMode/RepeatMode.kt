/*
 * Lists the fixed alert repeat choices, each with its number as an Int and as text.
 */
package com.britevo.aidsinfoapp.ui.other.alerts.repeatMode

enum class RepeatMode(
    val id: Int,
    val idString: String,
    val idOfDay: Int
) {
    NOT_REPEAT(0, "0", 0),
    EVERY_DAY(1, "1", 0),
    /**
     * idOfDay counts weekdays 1 to 7 from Sunday; the two modes that are not a single weekday use
     * 0.
     */
    EVERY_SUNDAY(2, "2", 1),
    EVERY_MONDAY(3, "3", 2),
    EVERY_TUESDAY(4, "4", 3),
    EVERY_WEDNESDAY(5, "5", 4),
    EVERY_THURSDAY(6, "6", 5),
    EVERY_FRIDAY(7, "7", 6),
    EVERY_SATURDAY(8, "8", 7),
}
