/*
 * Makes a hashtag a link to its Instagram tag page, colored from the theme's hashtagColor
 * attribute and not underlined. A click opens the tag page through an intent limited to the
 * Instagram app, then through an unrestricted intent if that one fails. Drawing uses the stored
 * TextView's context.
 */
package app.ui.text;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.color.MaterialColors;

import kotlin.jvm.internal.Intrinsics;

public final class HashtagSpan extends ClickableSpan {

    public final String hashtag;
    public final TextView textView;

    public HashtagSpan(String pHashtag, TextView pTextView) {
        this.hashtag = pHashtag;
        this.textView = pTextView;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        String lHashtag = this.hashtag;
        Context context = widget.getContext();
        // A null hashtag throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(lHashtag, "hashtag");
        String url = "https://www.instagram.com/explore/tags/" + lHashtag;
        // prefer the Instagram app, fall back to any other viewer
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setPackage("com.instagram.android");
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            if (context != null) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "pTextView.context");
        // MaterialColors.getColor throws IllegalArgumentException when the theme does not define
        // hashtagColor.
        ds.setColor(MaterialColors.getColor(context, R.attr.hashtagColor, "hashtagColor"));
        // The superclass is not called, so only the color and the removed underline change the
        // paint.
        ds.setUnderlineText(false);
    }
}
