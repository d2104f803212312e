/*
 * Shows a mixed list of section headers and glossary entries in a jump menu, marking the entry
 * whose id equals oldSelectedValue as current and reporting taps through the selected callback.
 * getItemViewType picks a header or item type from each element's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the element back to bind it.
 * DiffCallback matches entries by id and compares their contents by equality. Headers never match,
 * so ListAdapter treats every header as removed and re-added on each submitted list.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesJumpMenu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetJumpMenuHeaderLayoutBinding
import com.britevo.aidsinfoapp.databinding.BottomSheetJumpMenuItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.RecycleHeader
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.AdapterItemType
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.typeFaceBold
import com.britevo.aidsinfoapp.utils.typeFaceNormal
import com.britevo.aidsinfoapp.utils.visible

class GlossaryJumpMenuAdapter(
  val oldSelectedValue: String,
  val selected: (model: GlossaryContent) -> Unit
) :
  ListAdapter<RecycleItemAndHeader, RecyclerView.ViewHolder>(DiffCallback()) {

  override fun getItemCount(): Int {
    return currentList.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    // Any view type other than the header value, including MODEL, gets an item holder.
    if (viewType == AdapterItemType.HEADER.value) {
      val binding: BottomSheetJumpMenuHeaderLayoutBinding =
        BottomSheetJumpMenuHeaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      holder = HeaderHolder(binding)
    } else {
      val binding: BottomSheetJumpMenuItemLayoutBinding =
        BottomSheetJumpMenuItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      holder = ModelHolder(binding)
    }
    return holder
  }

  override fun getItemViewType(position: Int): Int {
    // Decides by class alone: any element that is not a RecycleHeader is reported as a model row,
    // which onBindViewHolder then casts to GlossaryContent.
    return if (currentList[position] is RecycleHeader) {
      AdapterItemType.HEADER.value
    } else {
      AdapterItemType.MODEL.value
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is HeaderHolder) {
      holder.bind(currentList[position] as RecycleHeader)
    } else if (holder is ModelHolder) {
      holder.bind(currentList[position] as GlossaryContent)
    }
  }

  inner class HeaderHolder(private val binding: BottomSheetJumpMenuHeaderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: RecycleHeader) {
      binding.bigText.setHtmlText(model.bigText)
      binding.smallText.setHtmlText(model.smallText)
    }
  }

  inner class ModelHolder(private val binding: BottomSheetJumpMenuItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(model: GlossaryContent) {
      // Compares by id, so an oldSelectedValue of "12" marks only the entry with id "12" bold and
      // labelled current. The else branch resets both because holders are recycled from other
      // rows.
      if (oldSelectedValue == model.id) {
        binding.current.setSimpleTextResource(R.string.jump_menu_is_current)
        binding.current.visible()
        binding.title.typeFaceBold()
      } else {
        binding.current.gone()
        binding.title.typeFaceNormal()
      }
      binding.title.setSimpleText(model.glossaryTitle)
      // The listener captures this model, so rebinding replaces it and a tap reports the entry
      // currently shown.
      binding.root.onClick{selected.invoke(model)}
    }
  }

  class DiffCallback : DiffUtil.ItemCallback<RecycleItemAndHeader>() {
    override fun areItemsTheSame(oldItem: RecycleItemAndHeader, newItem: RecycleItemAndHeader): Boolean {
      return if (oldItem is RecycleHeader && newItem is GlossaryContent) {
        false
      } else if (oldItem is GlossaryContent && newItem is RecycleHeader) {
        false
      } else if (oldItem is RecycleHeader && newItem is RecycleHeader) {
        // Two headers never count as the same item, even identical ones, so DiffUtil does not keep
        // a header's position across lists.
        false
      } else if (oldItem is GlossaryContent && newItem is GlossaryContent) {
        oldItem.id == newItem.id
      } else
        false
    }

    override fun areContentsTheSame(oldItem: RecycleItemAndHeader, newItem: RecycleItemAndHeader): Boolean {
      return if (oldItem is RecycleHeader && newItem is GlossaryContent) {
        false
      } else if (oldItem is GlossaryContent && newItem is RecycleHeader) {
        false
      } else if (oldItem is RecycleHeader && newItem is RecycleHeader) {
        false
      } else if (oldItem is GlossaryContent && newItem is GlossaryContent) {
        // Relies on GlossaryContent's equals. It is only reached after areItemsTheSame has matched
        // the ids.
        oldItem == newItem
      } else
        false
    }
  }
}
