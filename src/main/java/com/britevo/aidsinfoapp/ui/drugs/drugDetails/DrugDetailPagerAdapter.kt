/*
 * Supplies a ViewPager2 with fragments in the order that addFragment added them.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugDetails

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DrugDetailPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance itself, so the fragment for a position must be added before the
     * pager asks for it.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}
