/*
 * Top-level configurator for the popup opened by ChipMenuLauncher.showSortMenu. Given the
 * library's menu builder, it may switch to the dark AMOLED style. It then adds a single
 * DateFilterSection, which reads this object's context.
 */
package app.home.post.filter;

import android.content.Context;

import com.aromaticnectarineapps.instagramsaver.R;
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import app.audio.Defaults;
import app.home.post.listeners.PostViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateMenuConfigurator extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder, Unit> {

    /**
     * Context that DateFilterSection uses to resolve its title string.
     */
    public final Context context;
    /**
     * Not read by DateFilterSection itself; the option objects keep a path to it through their
     * section field and its menu.
     */
    public final PostViewModel viewModel;

    public DateMenuConfigurator(Context context, PostViewModel postViewModel) {
        super(1);
        this.context = context;
        viewModel = postViewModel;
    }

    /**
     * The dark AMOLED style is set only when Defaults.themeDark equals 1. Otherwise that field
     * is left as it was.
     */
    @Override
    public Unit invoke(MaterialPopupMenuBuilder menuBuilder) {
        Intrinsics.checkNotNullParameter(menuBuilder, "$receiver");
        if (Defaults.themeDark == 1) {
            menuBuilder.setStyle(R.style.Widget_MPM_Menu_Dark_Amoled);
        }
        menuBuilder.section(new DateFilterSection(this));
        return Unit.INSTANCE;
    }
}
