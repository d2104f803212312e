package com.britevo.aidsinfoapp.ui.customViews.bookmarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BookmarkContainerViewBinding
import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemTitle
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.setHtmlText
import ru.rhanza.constraintexpandablelayout.ExpandableLayout
import ru.rhanza.constraintexpandablelayout.State

/**
 * Collapsible bookmark list; the binding is created on the first attach to a window.
 */
class BookmarkContainerCustomView(context: Context, attrs: AttributeSet? = null) :
    ExpandableLayout(context, attrs) {

    companion object {
        private const val TAG = "BookmarkContainerView"

        private const val COLLAPSE_ROTATION = 0.0f
        private const val EXPAND_ROTATION = 90.0f
    }

    /**
     * Null before the first attach, so all access goes through safe calls.
     */
    private var binding: BookmarkContainerViewBinding? = null

    /**
     * Built lazily by setContent and dropped on detach.
     */
    private var adapter: FavouriteContainerAdapter? = null

    override fun onAttachedToWindow() {
        logDebug(this, "onAttachedToWindow", TAG)
        super.onAttachedToWindow()
        // Inflated on the first attach; an adapter set before attaching is hooked up here.
        if (binding == null) {
            binding = BookmarkContainerViewBinding.inflate(LayoutInflater.from(context), this)
        }
        adapter?.let { binding?.bookmarkRecycler?.adapter = it }
        setShowButton(false)
        setShowShadow(false)
        setCollapsedHeight(resources.getDimensionPixelSize(R.dimen.notes_container_height))
        // Collapse and expand animations last 200 ms.
        setAnimationDuration(200)

        initListener()
        // Always starts collapsed when attached.
        invalidateState(State.Collapsed)
    }

    override fun onDetachedFromWindow() {
        logDebug(this, "onDetachedFromWindow", TAG)
        // Cleared so the next setContent after reattaching builds a new adapter for the
        // binding.
        adapter = null
        super.onDetachedFromWindow()
    }

    /**
     * Callbacks and parent guidelines are captured only when the adapter is first created; later
     * calls only change the list.
     */
    fun setContent(
        favouritesList: List<FavouriteImpl>,
        parentGuidelinesList: List<GuidelineItemTitle>,
        onClick: (FavouriteImpl) -> Unit,
        onDelete: (FavouriteImpl) -> Unit
    ) {
        // Without a binding, the adapter is attached to the recycler on the next attach.
        if (adapter == null) {
            adapter = FavouriteContainerAdapter(parentGuidelinesList, {
                onClick(it)
            }, {
                onDelete(it)
            })

            binding?.bookmarkRecycler?.adapter = adapter
        }

        // Skips resubmitting when the list is equal to the current one.
        if (adapter?.currentList != favouritesList) {
            adapter?.apply {
                submitList(favouritesList)
            }
        }
    }

    fun setTitle(title: String) {
        binding?.bookmarkExpandableTitle?.let {
            it.setHtmlText(title)
        }
    }

    /**
     * Turns the arrow to 90 degrees to show the expanded state.
     */
    fun expandBookmarks() {
        expand()
        binding?.bookmarkExpandableArrow?.rotation = EXPAND_ROTATION
    }

    private fun initListener() {
        binding?.apply {
            bookmarkHeaderContainer?.setOnClickListener {
                toggleState()
            }
        }
    }

    private fun toggleState() {
        binding?.apply {
            // States other than Collapsed and Expanded are ignored, so taps during an animation do
            // nothing.
            when (state) {
                State.Collapsed -> {
                    expandBookmarks()
                }
                State.Expanded -> {
                    collapse()
                    bookmarkExpandableArrow.rotation = COLLAPSE_ROTATION
                }
                else -> {}
            }
        }
    }
}
