package com.britevo.aidsinfoapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.britevo.aidsinfoapp.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every layout inflates through its view-binding class: a missing view or a view of another type
 * than the binding casts to throws here. The tab hosts' layouts hold NavHostFragments and open in
 * AppStartTest instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsInflateTest {

    /**
     * Class names as the generated files are called, without ".java"; these are left out of the
     * listing.
     */
    private val navHostBindings = setOf(
        "HomeBaseFragmentLayoutBinding", "GuidelineBaseFragmentBinding",
        "DrugsBaseFragmentLayoutBinding", "GlossaryBaseFragmentLayoutBinding"
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // Layouts resolve theme attributes while inflating, so the app theme is set before the
        // first inflate.
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // A relative path, so the tests must run from the module directory; a missing folder gives
        // null and the !! fails.
        val names = File("src/main/java/com/britevo/aidsinfoapp/databinding").list()!!
            .map { it.removeSuffix(".java") }.filter { it !in navHostBindings }
        // Guards against a short or wrong listing that would pass while checking almost nothing.
        assertTrue(names.size > 90)
        names.forEach { name ->
            val type = Class.forName("com.britevo.aidsinfoapp.databinding.$name")
            val parent = FrameLayout(activity)
            val binding = try {
                // false keeps the root unattached, so each binding gets a fresh parent and nothing
                // piles up.
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, parent, false)
            } catch (e: NoSuchMethodException) {
                // <merge> layouts inflate straight into their parent.
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            } as ViewBinding
            assertTrue(name, binding.root != null)
            // Compared with an empty list so that a failure names the offending view ids.
            assertEquals(name, emptyList<String>(), unlabelled(binding.root))
        }
    }

    /** Clickable images (every ImageButton and FloatingActionButton) that give a screen reader no word. */
    private fun unlabelled(view: View): List<String> = when {
        view is ViewGroup -> (0 until view.childCount).flatMap { unlabelled(view.getChildAt(it)) }
        // The view's id is looked up by entry name, so such a view needs an id; without one the
        // lookup throws.
        view is ImageView && view.isClickable && view.contentDescription.isNullOrEmpty() ->
            listOf(view.resources.getResourceEntryName(view.id))
        else -> emptyList()
    }
}
