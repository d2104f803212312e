/*
 * Lists bookmarked favourites in a RecyclerView and diffs list updates by id and by equals. Each
 * row shows the favourite's name and a date label. Guideline entries also show their parent
 * guideline's title, looked up in parentGuidelinesList, in a section that tapping the header
 * expands or collapses with a fade and a rotating arrow. Other entries open directly when the
 * header is tapped. Row taps and the delete control hand the row's FavouriteImpl to the
 * constructor callbacks.
 */
package com.britevo.aidsinfoapp.ui.customViews.bookmarks

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.WrappedItemFavouriteLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemTitle
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.visible

/**
 * parentGuidelinesList is fixed at construction, so parent titles come only from this list.
 */
class FavouriteContainerAdapter(
    private val parentGuidelinesList: List<GuidelineItemTitle>,
    val onFavouriteSelected: (FavouriteImpl) -> Unit,
    val onDeleteFavouriteClicked: (FavouriteImpl) -> Unit,
) : ListAdapter<FavouriteImpl, FavouriteContainerAdapter.ViewHolder>(DiffCallback()) {
    companion object {
        private const val TAG = "FavouriteContainerAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding =
            WrappedItemFavouriteLayoutBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = currentList[position]
        // The divider depends on whether the row is last. In a 3-item list only position 2 gets
        // true, so only that row hides its divider.
        holder.bind(item, position == currentList.size - 1)
    }

    inner class ViewHolder(private val binding: WrappedItemFavouriteLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(
            model: FavouriteImpl,
            isLastItem: Boolean,
        ) {
            binding.run {
                logDebug(this@ViewHolder, "favourite added: ${model.localizedName}", TAG)
                favouriteDivider.visibility =
                    when {
                        !isLastItem -> View.VISIBLE
                        else -> View.GONE
                    }
                favouriteTitle.setHtmlText(model.localizedName)
                // Only guideline favourites get a parent title and a version-specific label. Every
                // other entity type takes the else branch below.
                if (model.entityType == EntityType.GUIDELINE.value) {
                    favouriteBriefContent.setSimpleText(getParentTitle(model.favouriteParentId))
                    // BRIEF_VERSION and FULL_VERSION each format their own string resource around
                    // dateString. Any other version value shows the raw dateString as HTML.
                    when (model.version) {
                        FavouriteImpl.Companion.VersionType.BRIEF_VERSION.value ->
                            favouriteBriefLabelWithDate.setSimpleText(
                                String.format(
                                    favouriteBriefDate.context
                                        .getString(
                                            R.string.bookmarks_brief_version_label_text,
                                            model.dateString,
                                        ),
                                ),
                            )

                        FavouriteImpl.Companion.VersionType.FULL_VERSION.value ->
                            favouriteBriefLabelWithDate.setSimpleText(
                                String.format(
                                    favouriteBriefDate.context
                                        .getString(
                                            R.string.bookmarks_full_version_label_text,
                                            model.dateString,
                                        ),
                                ),
                            )

                        else -> favouriteBriefLabelWithDate.setHtmlText(model.dateString)
                    }
                } else {
                    // Holders are recycled, so a holder that last showed an expanded guideline is
                    // reset here: its brief content is emptied and hidden, and its arrow animation
                    // is cleared.
                    favouriteBriefContent.setSimpleText("")
                    favouriteBriefContent.gone()
                    favouriteExpandableArrow.clearAnimation()
                    favouriteBriefLabelWithDate.setHtmlText(model.dateString)
                }
                root.onClick {
                    onFavouriteSelected(model)
                }
                favouriteDelete.onClick {
                    onDeleteFavouriteClicked(model)
                }
                // For guidelines the header acts as an expand/collapse toggle. For other entity
                // types it behaves the same as tapping the row.
                favoriteTitleLayout.onClick {
                    when (model.entityType) {
                        EntityType.GUIDELINE.value -> {
                            // toggle is true when the brief content is currently not visible. For
                            // a collapsed row this gives true, so the content fades in and the
                            // arrow rotates from 0 to 90 degrees. Tapping again gives false and
                            // reverses both.
                            val toggle = favouriteBriefContent.visibility != View.VISIBLE
                            toggleState(toggle)
                            rotateArrow(toggle)
                        }

                        else ->
                            onFavouriteSelected(model)
                    }
                }
            }
        }

        /**
         * Returns the title of the first parent whose id matches. When no parent matches it
         * returns an empty string, which leaves the brief content blank.
         */
        private fun getParentTitle(id: Int): String = parentGuidelinesList.firstOrNull { it.id == id }?.title ?: ""

        /**
         * A 100 ms Fade targeted only at favouriteBriefContent, so other views in the row change
         * without this fade.
         */
        fun toggleState(show: Boolean) {
            val transition =
                Fade().apply {
                    duration = 100 // Adjust animation duration as needed
                    addTarget(binding.favouriteBriefContent)
                }
            if (show) {
                // When showing, the transition starts before the view is made visible, so it
                // records the hidden state as its starting point. The row's root view must be a
                // ViewGroup, otherwise this cast throws.
                TransitionManager.beginDelayedTransition(
                    binding.root as ViewGroup,
                    transition,
                )
                binding.favouriteBriefContent.visible()
            } else {
                binding.favouriteBriefContent.gone()
                TransitionManager.beginDelayedTransition(
                    binding.root as ViewGroup,
                    transition,
                )
            }
        }

        /**
         * Rotates the arrow 90 degrees around its own centre (pivot 0.5, 0.5 of its size) over 150
         * ms at a constant rate. fillAfter keeps the arrow at its end angle after the animation
         * finishes, until clearAnimation is called on bind.
         */
        fun rotateArrow(show: Boolean) {
            if (show) {
                val rotateAnimation =
                    RotateAnimation(
                        0f,
                        90f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                    )
                rotateAnimation.duration = 150
                rotateAnimation.interpolator = LinearInterpolator()
                rotateAnimation.fillAfter = true
                binding.favouriteExpandableArrow.startAnimation(rotateAnimation)
            } else {
                val rotateAnimation =
                    RotateAnimation(
                        90f,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                    )
                rotateAnimation.duration = 150
                rotateAnimation.interpolator = LinearInterpolator()
                rotateAnimation.fillAfter = true
                binding.favouriteExpandableArrow.startAnimation(rotateAnimation)
            }
        }
    }

    /**
     * Rows count as the same item when their ids match. A matching row is rebound only when the
     * old and new objects are not equal.
     */
    class DiffCallback : DiffUtil.ItemCallback<FavouriteImpl>() {
        override fun areItemsTheSame(
            oldItem: FavouriteImpl,
            newItem: FavouriteImpl,
        ): Boolean = newItem.id == oldItem.id

        override fun areContentsTheSame(
            oldItem: FavouriteImpl,
            newItem: FavouriteImpl,
        ): Boolean = newItem == oldItem
    }
}
