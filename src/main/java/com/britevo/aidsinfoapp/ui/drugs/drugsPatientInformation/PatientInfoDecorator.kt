package com.britevo.aidsinfoapp.ui.drugs.drugsPatientInformation

import com.britevo.aidsinfoapp.ui.other.alerts.AlertsItemDecoration

/**
 * The patient-information topics are spaced like the alert cards: edgeOffset below the last row, offset above each.
 */
typealias PatientInfoDecorator = AlertsItemDecoration
