package app.home.story.menu;

import android.content.Context;
import android.view.View;

import com.aromaticnectarineapps.instagramsaver.R;

import app.audio.Defaults;
import app.home.story.viewmodel.HomeViewModel;

import t0.r;

/**
 * Root of the main filter popup. It keeps the anchor view alongside the context and view model for
 * the builders below it.
 */
public final class MainFilterMenuBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.l, r> {
    public final Context context;
    public final View view;
    public final HomeViewModel viewModel;

    @Override
    public Object j(Object o) {
        r0.d.a.a.l menu = (r0.d.a.a.l) o;
        // The dark AMOLED style applies only when Defaults.UNSET_VALUE is 1. Otherwise the default
        // menu style stays.
        if (Defaults.UNSET_VALUE == 1) {
            menu.a = R.style.Widget_MPM_Menu_Dark_Amoled;
        }

        menu.a(new MainFilterSectionBuilder(this));
        return r.a;
    }

    public MainFilterMenuBuilder(Context context, View view, HomeViewModel viewModel) {
        super(1);
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
    }
}
