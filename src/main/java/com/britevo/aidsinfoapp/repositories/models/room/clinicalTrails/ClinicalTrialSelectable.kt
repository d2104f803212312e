/*
 * Empty marker type implemented by the Country and USAState items.
 */
package com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails

interface ClinicalTrialSelectable
