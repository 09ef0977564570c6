/*
 * Abstract base for the story screen binding. It stores the story button, the navigation frame,
 * the app bar, the tray recycler, the refresh layout and the tray container as final fields. The
 * three getters return some of these under other names, so callers can use either the field or the
 * getter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import uz.jamshid.library.IGRefreshLayout;

public abstract class StoryBindingBase extends ViewDataBinding {

    public final Button storyButton;
    public final FrameLayout navStoryFrame;
    public final AppBarLayout appBar;
    public final RecyclerView trayRecycler;

    public final IGRefreshLayout refreshLayout;
    public final ConstraintLayout trayLayout;

    /**
     * Receives views that the subclass has already cast from its slot array. The superclass call
     * must come first.
     */
    public StoryBindingBase(Object bindingComponent, View view, int localFieldCount, Button storyButton,
                            CoordinatorLayout fragmentHomeCoordinatorLayout,
                            FrameLayout navStoryFrame,
                            AppBarLayout appBar,
                            FragmentContainerView navHostStoryContent,
                            RecyclerView trayRecycler,
                            IGRefreshLayout refreshLayout,
                            ConstraintLayout trayLayout) {
        super(bindingComponent, view, localFieldCount);
        this.storyButton = storyButton;
        this.navStoryFrame = navStoryFrame;
        this.appBar = appBar;
        this.trayRecycler = trayRecycler;

        this.refreshLayout = refreshLayout;
        this.trayLayout = trayLayout;
    }

    /**
     * Returns the same instance as trayRecycler.
     */
    public RecyclerView getRecyclerTray() {
        return trayRecycler;
    }

    /**
     * Returns the same instance as trayLayout.
     */
    public ConstraintLayout getTrayConstraintLayout() {
        return trayLayout;
    }

    /**
     * Returns the same instance as refreshLayout.
     */
    public IGRefreshLayout getSwipe() {
        return refreshLayout;
    }
}
