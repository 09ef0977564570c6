package app.utils

import android.content.Context
import android.text.format.DateUtils

/**
 * "5 minutes ago" style text for a moment in the past. Post times arrive in seconds (Instagram's
 * taken_at), save times in milliseconds: a value below 10^12 is taken as seconds.
 */
fun getTimeAgo(time: Long, context: Context): String {
    val millis = if (time < 1000000000000L) time * 1000 else time
    return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
