@file:JvmName("Links")

package app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import android.widget.Toast
import com.aromaticnectarineapps.instagramsaver.R

/** Shows [text] underlined, as a link (the licence rows). */
fun setLinkText(view: TextView, text: String) {
    view.text = SpannableString(text).apply { setSpan(UnderlineSpan(), 0, length, 0) }
}

/** Opens [url] in a browser app; without one, says so in a toast. */
fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, context.getString(R.string.no_browser_app), Toast.LENGTH_SHORT).show()
    }
}
