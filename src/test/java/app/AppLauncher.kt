package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.testing.AppTest
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app as its host does, on Robolectric: the site stand-in behind instagram.host, the
 * launcher activity (ActivitySplash), then the activity it starts (MainActivity); a PNG of each
 * screen it reaches, and of a dialog shown over it, goes to target/screenshots. Not a *Test
 * class, so the plain test run skips it:  mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun run() {
        println("site stand-in: " + AppTest.startServer())
        var n = 0
        val controller = AppTest.launch { shot(it.window.decorView, "${++n}-${it.javaClass.simpleName}") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { shot(it.window!!.decorView, "${++n}-dialog") }
        controller.pause().stop().destroy()
    }

    private fun shot(view: View, name: String) {
        if (view.width == 0 || view.height == 0) return println("not laid out, no screenshot: $name")
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // compressed in memory: a FileOutputStream would make the native Bitmap reach into FileDescriptor.fd
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val dir = File(System.getProperty("app.screenshotDir") ?: "target/screenshots").apply { mkdirs() }
        File(dir, "$name.png").apply { writeBytes(bytes.toByteArray()) }.also { println("screenshot: $it") }
    }
}

/** Entry point for `mvn -q test-compile exec:exec@run` (a plain JVM with the test class path). */
fun main() {
    val result = JUnitCore.runClasses(AppLauncher::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
