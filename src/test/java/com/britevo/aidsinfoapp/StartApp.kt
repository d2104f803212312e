package com.britevo.aidsinfoapp

import android.graphics.Bitmap
import android.graphics.Canvas
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.ui.main.MainActivity.Companion.Tabs
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`; the normal suite excludes it):
 * starts the content API stand-in and the app from its launcher activity, lets the caching chain
 * finish, opens each tab and writes a screenshot of it to target/screenshots.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = println("Content API stand-in at ${AppHarness.startServer()}")

        @AfterClass @JvmStatic
        fun stopServer() = AppHarness.stopServer()
    }

    /**
     * Stops what launchAndSync started, so a later run starts the app fresh.
     */
    @After
    fun tearDown() = AppHarness.tearDown()

    @Test
    fun start() {
        val activity = AppHarness.launchAndSync()
        // Maven sets basedir to the module directory; without it the files go under the working
        // directory.
        val dir = File(System.getProperty("basedir", "."), "target/screenshots").apply { mkdirs() }
        // For each tab: open it, wait ten rounds of 100 ms looper time plus 50 ms real sleep, then
        // draw the window.
        Tabs.values().forEach { tab ->
            AppHarness.openTab(activity, tab)
            // Images come from the stand-in on Glide's threads: give them a moment to land.
            repeat(10) { AppHarness.idle(Duration.ofMillis(100)); Thread.sleep(50) }
            val view = activity.window.decorView
            // Sized from the laid-out window; a zero width or height makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Named index then name, so the files sort in tab order.
            val file = File(dir, "${tab.index}-${tab.name.lowercase()}.png")
            // PNG is lossless, so the quality argument of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot of the ${tab.name.lowercase()} tab: ${file.absolutePath}")
        }
    }
}
