/*
 * Shows one guideline book part as a header row that can expand to reveal a nested list of its
 * child parts. A holder sets it up by calling setInnerAdapter, then setBookPartItemListener, then
 * setContent. setContent attaches the adapter made by the first call and sets the collapsed or
 * expanded state from the part's isExpanded flag. A header click toggles expansion when the part
 * has children; otherwise it reports the part id through the listener. Each expand or collapse
 * rotates the arrow and reports the new state to the listener, which lets the adapter store it
 * back on the model.
 */
package com.britevo.aidsinfoapp.ui.customViews.bookpart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BookpartItemViewLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setVisibleOrInvisible
import ru.rhanza.constraintexpandablelayout.ExpandableLayout
import ru.rhanza.constraintexpandablelayout.State

class BookPartItemCustomView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ExpandableLayout(context, attrs) {

    private var binding: BookpartItemViewLayoutBinding? = null

    private var mBookPartItemListener: BookPartItemListener? = null

    private var mGuidelineBookPart: GuidelineBookPart? = null

    private var bookPartAdapter: BookPartItemsAdapter? = null

    // True only when the bound part has a non-null, non-empty children list; it decides both arrow
    // visibility and what a header click does.
    private var mIsNotBookPartChildrenEmpty = false
    private var isBrief = false


    init {
        binding = BookpartItemViewLayoutBinding.inflate(LayoutInflater.from(context), this)
        setShowButton(false)
        setShowShadow(false)
        // The collapsed height is the fixed header height, so only the header row shows until the
        // view is expanded.
        collapsedHeight = resources.getDimensionPixelSize(R.dimen.book_part_item_height)
        animationDuration = ANIMATION_DURATION
        // Starts collapsed before any content is bound.
        invalidateState(State.Collapsed)

        initListener()
    }

    fun setContent(bookPart: GuidelineBookPart) {
        binding?.run {
            mGuidelineBookPart = bookPart
            // A null children list counts as zero, so the part is treated as a leaf.
            val itemCount = bookPart.guidelineBookPartsChildren?.size ?: 0
            mIsNotBookPartChildrenEmpty = itemCount > 0

            // Uses the adapter built by setInnerAdapter; if that has not been called yet, the
            // adapter is null and the nested list stays empty.
            bookPartRecycler.adapter = bookPartAdapter
            bookPartExpandableArrow.setVisibleOrInvisible(mIsNotBookPartChildrenEmpty)
            if(mIsNotBookPartChildrenEmpty){
                // For example, a part titled "Basics" with 3 children shows "Basics (3)".
                bookPartTitle.setSimpleText("${bookPart.menuTitle} ($itemCount)")
                bookPart.guidelineBookPartsChildren?.let {
                    // The isBrief flag lets the adapter choose between a full replacement and a
                    // resubmit only when new parts appear.
                    bookPartAdapter?.setList(it,isBrief)
                }
            }else{
                bookPartTitle.setSimpleText(bookPart.menuTitle)
            }

            // Restores the stored state without animation and forced, so a recycled view snaps
            // straight to it. This also calls onExpanded, which writes the same value back to the
            // model.
            if(bookPart.isExpanded){
                expandExpandable(false,true)
            } else {
                collapseExpandable(false,true)
            }
        }
    }

    fun setBookPartItemListener(bookPartItemListener: BookPartItemListener) {
        mBookPartItemListener = bookPartItemListener
    }

    fun setInnerAdapter(
        onOpenWebView: (String) -> Unit,
        onOpenBookPart: (String) -> Unit,
        isBriefingSelected: (Boolean) -> Unit,
        isBriefSelected: Boolean,
    ) {
        bookPartAdapter = BookPartItemsAdapter(
            onOpenWebView,
            onOpenBookPart,
            isBriefingSelected
        )
        // Kept for the next setContent, which hands it to the adapter's setList.
        isBrief = isBriefSelected
    }


    private fun initListener() {
        binding?.bookPartHeaderContainer
            .run {
                // Without the binding, no click listener is set and the problem is only logged.
                if (this == null) {
                    logError("view is null", "onClick extensions")
                    return@run
                }

                setOnClickListener {
                    if (mIsNotBookPartChildrenEmpty) {
                        toggleState()
                    } else {
                        // Leaf parts open directly by their id; nothing happens if no part or
                        // listener has been set yet.
                        mGuidelineBookPart?.let {
                            mBookPartItemListener?.onOpenWebView(it.id)
                        }
                    }
                }
            }
    }

    // Any state other than fully collapsed or fully expanded is forced to collapsed.
    private fun toggleState() {
        when (state) {
            State.Collapsed -> {
                expandExpandable()
            }
            State.Expanded -> {
                collapseExpandable()
            }
            else -> collapseExpandable(forced = true)
        }
    }


    // The arrow rotation and the listener call happen at once, not when the animation ends.
    private fun collapseExpandable(withAnimation: Boolean = true, forced: Boolean = false) {
        collapse(withAnimation, forced)
        binding?.bookPartExpandableArrow?.rotation = COLLAPSE_ROTATION
        mBookPartItemListener?.onExpanded(false)
    }

    private fun expandExpandable(withAnimation: Boolean = true, forced: Boolean = false) {
        expand(withAnimation, forced)
        binding?.bookPartExpandableArrow?.rotation = EXPAND_ROTATION
        mBookPartItemListener?.onExpanded(true)
    }

    companion object {
        private const val ANIMATION_DURATION = 200
        private const val COLLAPSE_ROTATION = 0F
        /**
         * The arrow sits at 0 degrees when collapsed and turns 90 degrees when expanded.
         */
        private const val EXPAND_ROTATION = 90F
    }
}
