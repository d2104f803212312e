package com.britevo.aidsinfoapp.ui.guidelines.bookParts

import com.britevo.aidsinfoapp.ui.other.alerts.AlertsItemDecoration

/**
 * The book-part search results are spaced like the alert cards: edgeOffset below the last row, offset above each.
 */
typealias BookpartsDecorator = AlertsItemDecoration
