package app.home.story.menu;

import android.content.Context;

import com.aromaticnectarineapps.instagramsaver.R;

import app.audio.Defaults;
import app.home.story.viewmodel.HomeViewModel;

import t0.r;

/**
 * Root of the date sort popup. It uses the same conditional dark style as the other filter menus,
 * then adds one section.
 */
public final class DateFilterMenuBuilder extends t0.x.c.l implements t0.x.b.b<r0.d.a.a.l, r> {
    public final Context context;
    public final HomeViewModel viewModel;

    @Override
    public Object j(Object o) {
        r0.d.a.a.l menu = (r0.d.a.a.l) o;
        // The dark AMOLED style applies only when Defaults.UNSET_VALUE is 1.
        if (Defaults.UNSET_VALUE == 1) {
            menu.a = R.style.Widget_MPM_Menu_Dark_Amoled;
        }

        menu.a(new DateFilterSectionBuilder(this));
        return r.a;
    }

    public DateFilterMenuBuilder(Context context, HomeViewModel viewModel) {
        super(1);
        this.context = context;
        this.viewModel = viewModel;
    }
}
