/*
 * Builds the author filter popup when the popup library runs it with a fresh menu builder. It
 * picks the menu style and adds the single author section. That section's builder reaches context
 * and viewModel through this object.
 */
package app.home.story.menu;

import android.content.Context;

import com.aromaticnectarineapps.instagramsaver.R;

import app.audio.Defaults;
import app.home.story.viewmodel.HomeViewModel;

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthorFilterMenuBuilder extends Lambda<Unit> implements Function1<MaterialPopupMenuBuilder, Unit> {
    public final Context context;
    public final HomeViewModel viewModel;

    @Override
    public Unit invoke(MaterialPopupMenuBuilder menu) {
        // The dark AMOLED style applies only when Defaults.themeDark is 1. Otherwise the menu
        // keeps its default style.
        if (Defaults.themeDark == 1) {
            menu.setStyle(R.style.Widget_MPM_Menu_Dark_Amoled);
        }

        // The section builder keeps this instance, so its chips can reach the title string's
        // context and the author list.
        menu.section(new AuthorFilterSectionBuilder(this));
        return Unit.INSTANCE;
    }

    public AuthorFilterMenuBuilder(Context context, HomeViewModel viewModel) {
        // The 1 is the arity Kotlin's Lambda records for a one-argument function.
        super(1);
        this.context = context;
        this.viewModel = viewModel;
    }
}
