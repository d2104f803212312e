/*
 * A card view that inflates its bookmark layout into itself and, after setFavourite, shows a
 * favourite's name as HTML and its date string. Taps on the delete control go to onDelete and taps
 * on the whole card go to onClick.
 */
package com.britevo.aidsinfoapp.ui.customViews.bookmarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.britevo.aidsinfoapp.databinding.BookmarkViewLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleText

class BookmarkCustomView : CardView {
    /**
     * The two-argument inflate passes this card as the parent, so the layout's views are placed
     * inside the card.
     */
    private val binding: BookmarkViewLayoutBinding =
        BookmarkViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr)

    /**
     * Each call overwrites the displayed text and replaces both tap listeners.
     */
    fun setFavourite(
        model: FavouriteImpl,
        onClick: () -> Unit,
        onDelete: () -> Unit,
    ) {
        binding.apply {
            bookmarkTitle.setHtmlText(model.localizedName)
            bookmarkBriefDate.setSimpleText(model.dateString)
            bookmarkDelete.onClick { onDelete() }
            root.onClick { onClick() }
        }
    }
}
