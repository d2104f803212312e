/*
 * A card view that inflates its label layout into itself when built and lets callers set the
 * title, which is rendered as HTML.
 */
package com.britevo.aidsinfoapp.ui.customViews.drugDetail.fdaLabel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.britevo.aidsinfoapp.databinding.FdaLabelItemLayoutBinding
import com.britevo.aidsinfoapp.utils.setHtmlText

class FdaLabelCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    /**
     * Inflated with this card as parent, so the layout's views become its children.
     */
    private val mBinding =
        FdaLabelItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: String) {
        mBinding.fdaLabelTitle.setHtmlText(title)
    }
}
