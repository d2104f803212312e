package com.britevo.aidsinfoapp.ui.other.bookmarks

import com.britevo.aidsinfoapp.ui.other.alerts.AlertsItemDecoration

/**
 * The bookmark and note cards are spaced like the alert cards: edgeOffset below the last row, offset above each.
 */
typealias BookmarksDecorator = AlertsItemDecoration
