/*
 * A callback that takes a username and opens that profile page. It first tries an intent limited
 * to one app package. If no activity in that package can handle it, it opens the same URL with no
 * package set, so any app that can view it, such as a browser, may respond.
 */
package app.home.post;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tallalin.android.mediadownloader.home.post.PostListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenProfileAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final PostListFragment fragment;

    public OpenProfileAction(PostListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        // getContext returns null once the fragment is detached, and both start attempts are then
        // skipped.
        Context context = fragment.getContext();
        Intrinsics.checkNotNullParameter(username, "username");
        // Example: the username alice gives the profile URL ending in /alice. The username is
        // appended without any encoding.
        String url = "https://www.instagram.com/" + username;
        try {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // With a package set, startActivity throws ActivityNotFoundException when that app is
            // not installed, and that exception leads to the fallback below.
            appIntent.setPackage("com.instagram.android");
            if (context != null)
                context.startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            // browser
            if (context != null)
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        return Unit.INSTANCE;
    }
}
