/*
 * A home screen card that reads its title, description, image and a translate-warning flag from
 * HomeItemView XML attributes when it is built. The binding is lazy but is first used inside init,
 * so it is inflated during construction. The typed array is recycled in finally even if one of the
 * setters throws.
 */
package com.britevo.aidsinfoapp.ui.customViews.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.HomeItemLayoutBinding
import com.britevo.aidsinfoapp.utils.setSimpleText
import java.util.Locale

class HomeItemCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    companion object {
        private const val LOCALE_ES = "es"
    }

    private val binding by lazy {
        HomeItemLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") val array =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.HomeItemView,
                0,
                0
            )
        // Styleable indices used here: 2 is the title, 0 the description, 1 the image, which falls
        // back to the clinical guidelines drawable when unset, and 3 the warning flag.
        try {
            //Set title text
            binding.homeItemTitleText.setSimpleText(array.getString(2))

            //Set description text
            binding.homeItemDescriptionText.setSimpleText(array.getString(0))

            //Set item image
            binding.homeItemImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    array.getResourceId(
                        1,
                        R.drawable.ic_clinic_guidlines_home_item
                    )
                )
            )
            //Set translate warning
            if (array.getBoolean(3, false)) {
                // Only runs when the flag is true: the warning shows when the device language is
                // "es" and is hidden otherwise. With the flag false, the layout's own visibility
                // is kept.
                binding.homeItemTranslateWarningText.visibility =
                    if (Locale.getDefault().language != LOCALE_ES) View.GONE else View.VISIBLE
            }
        } finally {
            array.recycle()
        }
    }
}
