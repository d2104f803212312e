/*
 * Marker type shared by entries of the filter list; it declares no members.
 */
package com.britevo.aidsinfoapp.ui.other.filter

interface FilterItems {

}
