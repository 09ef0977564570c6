/*
 * Makes a username a link to its Instagram profile, colored from the theme's hashtagColor
 * attribute and not underlined. Clicks use the clicked widget's context, while the color is
 * resolved from the TextView given to the constructor. The click path matches BoldUsernameSpan: an
 * intent pinned to the app first, then the same URL unpinned.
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

public final class ColoredUsernameSpan extends ClickableSpan {

    public final String username;
    public final TextView textView;

    public ColoredUsernameSpan(String pUsername, TextView pTextView) {
        username = pUsername;
        this.textView = pTextView;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        String lUsername = this.username;
        Context context = widget.getContext();
        // A null username throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(lUsername, "username");
        String url = "https://www.instagram.com/" + lUsername;
        // prefer the Instagram app, fall back to any other viewer
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Restricting the package to that app is what makes ActivityNotFoundException possible
            // when the app is absent.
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
        // The color comes from the stored TextView's theme, which need not be the theme of the
        // clicked widget.
        Context lContext = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(lContext, "pTextView.context");
        // MaterialColors.getColor throws IllegalArgumentException when the theme does not define
        // the attribute. The string only labels that error.
        ds.setColor(MaterialColors.getColor(lContext, R.attr.hashtagColor, "hashtagColor"));
        // The superclass is not called, so the default link color and underline are never applied;
        // this span sets only these two.
        ds.setUnderlineText(false);
    }
}
