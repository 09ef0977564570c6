/*
 * Builds the main filter popup when the popup library runs it with a fresh menu builder. It
 * chooses the menu style and adds one section of three chips. The chips reach the context, the
 * view and the view model through the section builder, which keeps this object.
 */
package app.home.story.menu;

import android.content.Context;
import android.view.View;

import com.aromaticnectarineapps.instagramsaver.R;

import app.audio.Defaults;
import app.home.story.viewmodel.HomeViewModel;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainFilterMenuBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder, Unit> {
    public final Context context;
    /**
     * Only this menu builder, of the three, stores a view. Its chips reach it through
     * section.menuBuilder.
     */
    public final View view;
    public final HomeViewModel viewModel;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder menu) {
        // The dark AMOLED style applies only when Defaults.themeDark is 1. Otherwise the default
        // menu style stays.
        if (Defaults.themeDark == 1) {
            menu.setStyle(R.style.Widget_MPM_Menu_Dark_Amoled);
        }

        // The section builder keeps this instance so that each chip it adds can reach these three
        // fields.
        menu.section(new MainFilterSectionBuilder(this));
        return Unit.INSTANCE;
    }

    public MainFilterMenuBuilder(Context context, View view, HomeViewModel viewModel) {
        // The 1 is the arity Kotlin's Lambda records for a one-argument function.
        super(1);
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
    }
}
