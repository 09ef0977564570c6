package app.home.story.menu;

import android.content.Context;

import com.aromaticnectarineapps.instagramsaver.R;

import app.audio.Defaults;
import app.home.story.viewmodel.HomeViewModel;

import t0.r;

/**
 * Root of the author filter popup. It only styles the menu and adds its single section.
 */
public final class AuthorFilterMenuBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.l, r> {
    public final Context context;
    public final HomeViewModel viewModel;

    @Override
    public Object j(Object o) {
        r0.d.a.a.l menu = (r0.d.a.a.l) o;
        // The dark AMOLED style applies only when Defaults.UNSET_VALUE is 1. Otherwise the menu
        // keeps its default style.
        if (Defaults.UNSET_VALUE == 1) {
            menu.a = R.style.Widget_MPM_Menu_Dark_Amoled;
        }

        menu.a(new AuthorFilterSectionBuilder(this));
        return r.a;
    }

    public AuthorFilterMenuBuilder(Context context, HomeViewModel viewModel) {
        super(1);
        this.context = context;
        this.viewModel = viewModel;
    }
}
