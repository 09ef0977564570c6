/*
 * Handles a tap on a post's quick-save icon. It first records the post as the view model's
 * selected element, then saves it only when write access to external storage is granted. A
 * snackbar with a change action appears while the view model's showedQuickSave flag is false;
 * showing it sets that flag and also writes it to shared preferences. On every tap, granted or
 * not, the icon plays the quick-save animation and the view model's activity helper is asked to
 * show an interstitial ad.
 */
package app.home.post;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.db.post.PostEntity;
import app.ui.text.QuickSaveStartListener;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.post.PostListFragment;
import com.tallalin.android.mediadownloader.util.PermissionUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.ClickActionListener;

public final class QuickSaveClickListener extends Lambda<Unit> implements Function2<View, PostEntity, Unit> {
    public final PostListFragment fragment;

    public QuickSaveClickListener(PostListFragment postListFragment) {
        super(2);
        this.fragment = postListFragment;
    }

    @Override
    public Unit invoke(View view, PostEntity element) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(element, "element");
        // This is set before the permission check, so the selection is updated even when nothing
        // gets saved.
        PostListFragment.getHomePostViewModel(this.fragment).selectedElement = element;
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        Activity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Without the storage permission a dialog asks for it and nothing is saved
        boolean permissionGranted;
        // Below API 23 the permission is granted at install time, so only newer releases check it
        // at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.PermissionDialog dialog = new PermissionUtil.PermissionDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("request", 2);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "permission_request");
            permissionGranted = false;
        } else {
            permissionGranted = true;
        }
        if (permissionGranted) {
            PostListFragment.getHomePostViewModel(this.fragment).saveElement(element);
            // The snackbar shows only while this flag is false and sets it right after, so later
            // saves through the same view model stay silent.
            if (!PostListFragment.getHomePostViewModel(this.fragment).showedQuickSave) {
                PostListFragment postListFragment = this.fragment;
                ViewDataBinding viewDataBinding = postListFragment.binding;
                if (viewDataBinding != null) {
                    Snackbar snackbar = Snackbar.make(viewDataBinding.getRoot(), postListFragment.getString(R.string.quicksaved_to_default), Snackbar.LENGTH_SHORT);
                    Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro\u2026), Snackbar.LENGTH_SHORT)");
                    snackbar.setAction(this.fragment.getString(R.string.change), new ClickActionListener(1, this));
                    snackbar.show();
                    PostListFragment.getHomePostViewModel(this.fragment).showedQuickSave = true;
                    // apply writes the preference asynchronously; meanwhile the in-memory flag set
                    // above already blocks a second snackbar.
                    this.fragment.requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("showed_quick_save", true).apply();
                } else {
                    // A null binding throws UninitializedPropertyAccessException, so the throw
                    // null that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // The clicked view must be an ImageView, or this cast throws ClassCastException.
        ImageView imageView = (ImageView) view;
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "view");
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_quick_save_one);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "AnimationUtils.loadAnima\u2026anim.anim_quick_save_one)");
        // Fill-after keeps the icon in the animation's end state instead of letting it snap back.
        loadAnimation.setFillAfter(true);
        loadAnimation.setAnimationListener(new QuickSaveStartListener(context, loadAnimation, imageView));
        imageView.startAnimation(loadAnimation);
        // Runs after every tap, including taps that only opened the permission dialog.
        PostListFragment.getHomePostViewModel(this.fragment).activityHelper.showInterstitialAd();
        return Unit.INSTANCE;
    }
}
