package app.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.liulishuo.okdownload.OkDownloadProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import standin.site.SiteServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Shared by the job tests: the photo site's stand-in behind `instagram.host`, the launcher's way
 * into the app (ActivitySplash -> the activity it starts), the network state and the main looper.
 */
object AppTest {
    private var server: SiteServer? = null

    /** Starts the site stand-in once per JVM and points the app's interceptor at it. */
    fun startServer(): String {
        val site = server ?: SiteServer.start(File("stubs/server-data"), 0).also { server = it }
        System.setProperty("instagram.host", site.baseUrl())
        return site.baseUrl()
    }

    /** A session of the site stand-in (tester/secret), as its web login leaves it in the cookie store. */
    fun siteSession(): String {
        val login = URL(startServer() + "/accounts/login/").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.instanceFollowRedirects = false
        login.doOutput = true
        login.outputStream.use { it.write("username=tester&password=secret".toByteArray()) }
        return login.getHeaderField("Set-Cookie").substringBefore(';')
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The app's preferences file ("prefs"). */
    fun prefs(): SharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /** Connected (true) or offline (false), as ConnectivityManager reports it to the app. */
    fun setOnline(online: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state)
        )
    }

    /**
     * Starts the app as its host does: the activity the manifest resolves for [intent] (by default
     * MAIN/LAUNCHER; a text/plain SEND is a share into the app), then each activity it starts in
     * turn. Returns the last one.
     */
    fun launch(
        intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
        onEach: (Activity) -> Unit = {}
    ): ActivityController<Activity> {
        startServer()
        dropSnackbars()
        // Android starts the libraries' content providers with the app; okdownload's holds its context
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        intent.setPackage(context.packageName)
        var next: Intent? = intent.setClassName(context, context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        var controller: ActivityController<Activity>? = null
        while (next != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            controller = Robolectric.buildActivity(type, next).setup()
            // a second of real time for other threads (Glide, Room), little of the looper's clock
            repeat(20) { idle(); Thread.sleep(50) }
            idle(100)
            onEach(controller.get())
            next = shadowOf(controller.get()).nextStartedActivity?.takeIf { it.component != null }
        }
        return controller!!
    }

    /** Every fragment under [activity], each before its children. */
    fun fragments(activity: Activity): List<Fragment> {
        val all = ArrayList<Fragment>()
        fun walk(f: Fragment) { all.add(f); f.childFragmentManager.fragments.forEach(::walk) }
        (activity as FragmentActivity).supportFragmentManager.fragments.forEach(::walk)
        return all
    }

    /**
     * Material's SnackbarManager is one per process and keeps its current snackbar until that one
     * times out, which a test's looper may never let happen: the next test's snackbar would queue
     * behind it, held only weakly, and be lost to a collection.
     */
    fun dropSnackbars() = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)

    /** The database is one per process: a test's saved rows go with it. */
    fun clearSavedRows() = thread { MediaDownloaderDatabase.getInstance(context).clearAllTables() }.join()

    /** Robolectric reports no free space, and okdownload checks it before writing. */
    fun freeSpace() = ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20)

    /** Runs the main looper's due work, letting [ms] of its clock pass. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles until [done] holds, for work that hops to other threads (IO, the server) and back. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle(50)
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
