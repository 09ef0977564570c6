/*
 * Handles a quick-save tap on a story item. It first records the item as the view model's last
 * item. On API 23 and above it then checks the storage write permission: if that is missing it
 * shows a permission dialog and skips the save, otherwise the view model saves the story. The
 * first quick save that passes the check also shows a one-time snackbar hint and records this both
 * in memory and in SharedPreferences. Finally the tapped view, which must be an ImageView, plays
 * the quick-save animation, and the ads manager is asked to show an interstitial.
 */
package app.home.story.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

import app.story.db.StoryEntity;
import app.ui.text.QuickSaveStartListener;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.story.StoryListFragment;
import com.tallalin.android.mediadownloader.util.PermissionUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ClickActionListener;

public final class QuickSaveHandler extends Lambda<Unit> implements Function2<View, StoryEntity, Unit> {
    /** Also read by the quick-save hint's "Change" (ClickActionListener 4). */
    public final StoryListFragment fragment;

    public QuickSaveHandler(StoryListFragment storyListFragment) {
        super(2);
        this.fragment = storyListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(View view, StoryEntity item) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "element");
        // This runs before the permission check, so the last item is updated even when the tap
        // ends without saving.
        StoryListFragment.getHomeStoryViewModel(this.fragment).setLastItem(item);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Activity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(requireActivity, "activity");
        boolean hasPermission = true;
        // Below API 23 storage permission is granted at install time, so hasPermission stays true
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context applicationContext = requireActivity.getApplicationContext();
            if (ContextCompat.checkSelfPermission(applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.PermissionDialog permissionDialog = new PermissionUtil.PermissionDialog();
                Bundle bundle = new Bundle();
                // The dialog gets request code 2 in its arguments and is shown on the child
                // fragment manager under the tag permission_request.
                bundle.putInt("request", 2);
                permissionDialog.setArguments(bundle);
                permissionDialog.show(childFragmentManager, "permission_request");
                hasPermission = false;
            }
        }
        if (hasPermission) {
            StoryListFragment.getHomeStoryViewModel(this.fragment).saveStory(item);
            // showedQuickSave gates the hint: once it is set true below, later taps in the same
            // view model skip the snackbar.
            if (!StoryListFragment.getHomeStoryViewModel(this.fragment).showedQuickSave) {
                StoryListFragment storyListFragment = this.fragment;
                ViewDataBinding viewDataBinding = storyListFragment.binding;
                if (viewDataBinding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Snackbar snackbar = Snackbar.make(viewDataBinding.getRoot(), storyListFragment.getString(R.string.quicksaved_to_default), Snackbar.LENGTH_SHORT);
                Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro\u2026), Snackbar.LENGTH_SHORT)");
                snackbar.setAction(this.fragment.getString(R.string.change), new ClickActionListener(4, this));
                snackbar.show();
                // The flag is set only after the snackbar is shown, both in memory and under
                // showed_quick_save in the prefs file; apply writes to disk asynchronously.
                StoryListFragment.getHomeStoryViewModel(this.fragment).showedQuickSave = true;
                SharedPreferences.Editor edit = this.fragment.requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                edit.putBoolean("showed_quick_save", true);
                edit.apply();
            }
        }
        // A view that is not an ImageView throws ClassCastException here, after the save and the
        // snackbar have already happened.
        View imageView = (ImageView) view;
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(imageView, "view");
        Animation loadAnimation = AnimationUtils.loadAnimation(requireContext, R.anim.anim_quick_save_one);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "AnimationUtils.loadAnima\u2026anim.anim_quick_save_one)");
        // fillAfter keeps the view in the animation's final state once the animation ends, instead
        // of snapping back.
        loadAnimation.setFillAfter(true);
        loadAnimation.setAnimationListener(new QuickSaveStartListener(requireContext, loadAnimation, imageView));
        // The animation and the interstitial count below run whether or not the save happened.
        imageView.startAnimation(loadAnimation);
        StoryListFragment.getHomeStoryViewModel(this.fragment).adsManager.showInterstitialAd();
        return Unit.INSTANCE;
    }
}
