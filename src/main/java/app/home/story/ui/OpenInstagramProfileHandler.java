/*
 * Opens a username's profile page with a VIEW intent that is first pinned to the Instagram app
 * package. If no activity there can handle it, the intent is sent again without a package so any
 * capable app can take it. Nothing opens when the fragment has no context.
 */
package app.home.story.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tallalin.android.mediadownloader.home.story.StoryListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenInstagramProfileHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final StoryListFragment fragment;

    public OpenInstagramProfileHandler(StoryListFragment storyListFragment) {
        super(1);
        this.fragment = storyListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        // getContext returns null when the fragment is not attached, and both start calls are then
        // skipped.
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNullParameter(username, "username");
        String address = "https://www.instagram.com/" + username;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(address));
            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // app is absent, which sends control into the catch block.
            intent.setPackage("com.instagram.android");
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException unused) {
            // Instagram app not installed: open the profile in any browser
            if (context != null) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(address)));
            }
        }
        return Unit.INSTANCE;
    }
}
