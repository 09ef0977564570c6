/*
 * Abstract base for the home screen binding. It keeps the avatar, the download and post-saver
 * buttons, two frames and the text input as final fields, and it holds the view model that the
 * subclass setter stores. getViewModel() returns that stored value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.home.post.listeners.PostViewModel;

import xyz.schwaab.avvylib.AvatarView;

public abstract class HomeBindingBase extends ViewDataBinding {

    public final AvatarView avatarView;
    public final FloatingActionButton downloadButton;
    public final MaterialButton postSaverButton;

    public final FrameLayout avatarFrame;
    public final FrameLayout navPostFrame;

    public final TextInputEditText textInput;

    /**
     * Written by the subclass setViewModel(). It stays null until a view model is set.
     */
    public PostViewModel mViewModel;

    /**
     * Receives views that the subclass has already cast from its slot array. The superclass call
     * must come first, and it only takes the component, the root and the field count.
     */
    public HomeBindingBase(Object bindingComponent, View view, int localFieldCount, AvatarView avatarView,
                           FloatingActionButton downloadButton, MaterialButton postSaverButton,
                           CoordinatorLayout fragmentHomeCoordinatorLayout,
                           FrameLayout avatarFrame, FrameLayout navPostFrame,
                           AppBarLayout mainAppBar, FragmentContainerView navHostPostContent,
                           TextInputEditText textInput, TextInputLayout textInputLayout) {
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
        this.downloadButton = downloadButton;
        this.postSaverButton = postSaverButton;

        this.avatarFrame = avatarFrame;
        this.navPostFrame = navPostFrame;

        this.textInput = textInput;
    }

    /**
     * Implementations store the value in mViewModel and request a rebind.
     */
    public abstract void setViewModel(PostViewModel viewModel);

    /**
     * Returns the last value passed to setViewModel(), or null if none was set.
     */
    public PostViewModel getViewModel() {
        return mViewModel;
    }
}
