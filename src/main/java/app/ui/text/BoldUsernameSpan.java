/*
 * Turns a range of text into a bold, non-underlined link to the Instagram profile of the stored
 * username. Tapping it builds a profile URL and starts a VIEW intent. If that attempt fails, a
 * second intent is sent.
 */
package app.ui.text;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BoldUsernameSpan extends ClickableSpan {

    public final String username;

    public BoldUsernameSpan(String pUsername) {
        this.username = pUsername;
    }

    @Override
    public void onClick(View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        String lUsername = this.username;
        Context context = textView.getContext();
        // A null username throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(lUsername, "username");
        String url = "https://www.instagram.com/" + lUsername;
        // prefer the Instagram app, fall back to any other viewer
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Pinning the package makes the intent resolve only to that app. When the app is
            // missing, startActivity throws ActivityNotFoundException, and the catch then resends
            // the URL with no package.
            intent.setPackage("com.instagram.android");
            // With no context, nothing is launched.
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
        // The superclass applies the link color and underline. The next two lines replace the
        // typeface with bold and turn the underline off again.
        super.updateDrawState(ds);
        ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        ds.setUnderlineText(false);
    }
}
