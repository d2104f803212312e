/*
 * Supplies a fixed list of ready-made fragments to a ViewPager2. The page count is the list size,
 * and each position maps to the list entry at that index.
 */
package com.britevo.aidsinfoapp.ui.main.baseNavigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.britevo.aidsinfoapp.ui.main.BaseFragment

class PagerAdapter(
    private val fragments: List<BaseFragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the existing instance, not a new one; position must lie between 0 and size minus
     * one.
     */
    override fun createFragment(position: Int): BaseFragment = fragments[position]
}
