/*
 * Counts down and, on each tick, rewrites a text view with a localized prefix followed by the
 * remaining time as hours, minutes and seconds; finishing does nothing.
 */
package app.billing;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.aromaticnectarineapps.instagramsaver.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SaleCountdownTimer extends CountDownTimer
{
    public final Context context;
    public final TextView timerText;

    /**
     * The countdown length and tick interval go to CountDownTimer; the context and view are kept
     * for onTick.
     */
    public SaleCountdownTimer(SaleBannerInflater saleBannerInflater, Context context, TextView timerText, long remainingMillis, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.timerText = timerText;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        String hours = this.context.getString(R.string.sale_time_left);
        // Remaining milliseconds are formatted as a UTC time of day, so 3,725,000 ms shows
        // 01:02:05. Spans of 24 hours or more wrap, e.g. 25 hours shows 01:00:00.
        Date date = new Date(millisUntilFinished);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateFormatted = "<i>" + dateFormat.format(date) + "</i>";
        String stringAdd = hours + HtmlCompat.fromHtml(dateFormatted,0);

        this.timerText.setText(stringAdd);
    }
}
