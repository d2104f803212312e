/*
 * A card view that inflates its expandable info layout into itself when built and lets callers set
 * the title, rendered as HTML.
 */
package com.britevo.aidsinfoapp.ui.customViews.drugDetail.patientInfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.britevo.aidsinfoapp.databinding.WidgetInfoExpandableLayoutBinding
import com.britevo.aidsinfoapp.utils.setHtmlText

class PatientInfoCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    /**
     * Inflated with this card as parent, so the layout's views become its children.
     */
    private val mBinding =
        WidgetInfoExpandableLayoutBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: String) {
        mBinding.widgetInfoTitle.setHtmlText(title)
    }
}
