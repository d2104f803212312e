/*
 * Holds one inflated small header layout and writes a section label into its bigText view; bind
 * overwrites that text on every call.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsFdaLabels

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.ItemHeaderLayoutSmallBinding

class TitleHolder(binding: ItemHeaderLayoutSmallBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val bigTextView: TextView = binding.bigText
    fun bind(label: String) {
        bigTextView.text = label
    }
}
