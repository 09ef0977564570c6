/*
 * Builds the settings screen from the settings XML and wires its four actionable preferences to
 * SettingsClickListener. A local broadcast on the "request" action either opens the storage
 * chooser or shows a missing-permissions toast. The chooser's listener writes the chosen path into
 * the "prefs" shared preferences under "quick_save_location", the same key read here to build the
 * summary. The quickSaveLocationPreference field is the state shared between the fragment and the
 * companion's listener. The receiver is registered in onCreatePreferences and must be unregistered
 * in onDestroy.
 */
package com.tallalin.android.mediadownloader.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.snackbar.Snackbar
import java.io.File
import com.codekidlabs.storagechooser.StorageChooser
import com.codekidlabs.storagechooser.models.Config
import unnamed.SettingsClickListener

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Kept so the chooser callback in the companion can update the summary after a pick; it stays
     * null before onCreatePreferences runs or if the XML lacks the key.
     */
    private var quickSaveLocationPreference: Preference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val prefManager = preferenceManager
            ?: throw RuntimeException("This should be called after super.onCreate.")

        // The whole hierarchy is inflated first, and rootKey then picks either a nested screen
        // inside it or the full screen.
        val preferenceScreen = prefManager.inflateFromResource(
            context!!,
            R.xml.settings,
            null
        )

        if (rootKey != null) {
            val preference = preferenceScreen.findPreference<Preference>(rootKey)
            // A missing key gives null from findPreference, which also fails this check and throws
            // IllegalArgumentException.
            require(preference is PreferenceScreen) { "Preference object with key $rootKey is not a PreferenceScreen" }
            setPreferenceScreen(preference)
        } else setPreferenceScreen(preferenceScreen)

        LocalBroadcastManager
            .getInstance(requireActivity())
            .registerReceiver(
                permissionResultReceiver,
                IntentFilter("request")
            )

        val quickSavePath = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("quick_save_location", "")

        quickSaveLocationPreference = findPreference<Preference>("quick_save_location")
        // Each preference gets its own index, 0 to 3, plus this fragment, so one listener class
        // can tell the four clicks apart.
        quickSaveLocationPreference?.onPreferenceClickListener = SettingsClickListener(0, this)

        // With nothing stored, the lookup yields its empty default and the XML summary stays; with
        // a stored path of /storage/emulated/0, the text ends in "Current location:
        // /storage/emulated/0/" followed by the app name.
        if (quickSavePath != "") {
            quickSaveLocationPreference?.summary = "${resources.getString(R.string.quicksave_location_summary)}" +
                    "\n\nCurrent location: $quickSavePath${File.separator}${getString(R.string.app_name)}"
        }

        val clearCookiesPreference = findPreference<Preference>("clear_cookies")
        clearCookiesPreference?.onPreferenceClickListener = SettingsClickListener(1, this)
        val deleteAllPostsPreference = findPreference<Preference>("delete_all_saved_posts")
        deleteAllPostsPreference?.onPreferenceClickListener = SettingsClickListener(2, this)
        val deleteAllStoriesPreference = findPreference<Preference>("delete_all_saved_stories")
        deleteAllStoriesPreference?.onPreferenceClickListener = SettingsClickListener(3, this)
    }

    private val permissionResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // 1 opens the directory picker, -1 reports missing permissions
            val requestCode = intent?.getIntExtra("request", 0)
            if (requestCode == 1) {
                openDirectoryPicker(this@SettingsFragment)
            } else if (requestCode == -1) {
                Toast.makeText(requireContext(), R.string.no_permissions, Toast.LENGTH_SHORT).show()
            }
            // This runs for every broadcast whatever the code, while the fragment has a view.
            Snackbar
                .make(view ?: return, R.string.auto_download, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * This undoes the registration made in onCreatePreferences, and drops the picker's listener,
     * which holds this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager
            .getInstance(requireContext())
            .unregisterReceiver(permissionResultReceiver)
        StorageChooser.onSelectListener = null
    }

    companion object {
        @JvmStatic
        fun openDirectoryPicker(fragment: SettingsFragment) {
            // The chooser is set up with the host activity's framework fragment manager, a memory
            // bar of height 2, custom paths allowed, the "dir" secondary action, and colours from
            // the default_light array.
            val options = Config()
                .apply {
                    setFragmentManager(fragment.requireActivity().fragmentManager)
                    setShowMemoryBar(true)
                    setAllowCustomPath(true)
                    setMemorybarHeight(2f)
                    setSecondaryAction("dir")
                    scheme = fragment.requireActivity().resources.getIntArray(R.array.default_light)
                }

            // The listener is set after show(). Its callback stores the path where the savers
            // read it and replaces the whole summary with the bare path.
            StorageChooser(fragment.requireActivity(), options).show()
            StorageChooser.onSelectListener = StorageChooser.OnSelectListener { path ->
                fragment.requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("quick_save_location", path).apply()
                fragment.quickSaveLocationPreference?.summary = path
            }
        }
    }

}
