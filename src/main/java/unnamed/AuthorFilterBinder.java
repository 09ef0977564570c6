/*
 * Fills one filter chip view. A single Function1 holds a mode number and an untyped holder, and
 * invoke casts the holder to the chip type that matches the mode. It then writes a label into the
 * author_name text view and sets an image on author_image_view. The two author chips (modes 0 and
 * 5) show the author's username and load the profile picture through Glide. Every other mode shows
 * a fixed string resource and a fixed drawable, both read from the Context reached through the
 * holder's section. Mode and holder must be paired by the caller, because a holder of the wrong
 * type fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.home.post.filter.AuthorAllChip;
import app.home.post.filter.AuthorItemChip;
import app.home.post.filter.MainFilterChipA;
import app.home.post.filter.MainFilterChipB;
import app.home.post.filter.MainFilterChipC;
import app.home.story.menu.AllAuthorsChipBuilder;
import app.home.story.menu.AuthorChipBuilder;
import app.home.story.menu.MainFilterAuthorChipBuilder;
import app.home.story.menu.MainFilterDateChipBuilder;
import app.home.story.menu.MainFilterClearChipBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 1 and implements Function1, so an instance can be passed
 * wherever a (View) -> Unit callback is expected. One class stands in for ten distinct callbacks,
 * told apart only by mode.
 */
public final class AuthorFilterBinder extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Chooses the branch in invoke and is fixed at construction; only values 0 through 9 are
     * handled.
     */
    public final int mode;
    /**
     * Chip object whose concrete type must match mode, for example AuthorItemChip for mode 0 and
     * AllAuthorsChipBuilder for mode 6. It is cast anew in every branch that reads it.
     */
    public final Object holder;

    // Fills a filter chip view with a label and icon; modes 0-4 serve posts, 5-9 serve stories.
    @Override
    public final Unit invoke(View view) {
        // Kotlin's Unit singleton, returned by every branch that completes, since the Function1
        // contract requires a result.
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    // Kotlin parameter check, so a null view fails here with NullPointerException
                    // before any child lookup.
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    // Throws NullPointerException naming textView if the inflated layout has no
                    // author_name child. The image view is not checked the same way.
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // The author chip's label is the username taken straight from the author
                    // object, not a string resource.
                    textView.setText(((AuthorItemChip) holder).author.username);
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    // Glide binds the request to the menu's context and loads profilePicUrl
                    // asynchronously into imageView. The circle-crop options are applied first,
                    // and the second apply adds a loading placeholder and an error drawable shown
                    // if the load fails. Both option sets are merged into the one request.
                    Glide.with(((AuthorItemChip) holder).section.menu.context).load(((AuthorItemChip) holder).author.profilePicUrl).apply(RequestOptions.circleCropTransform())
                            .apply(new RequestOptions()
                            .placeholder(com.aromaticnectarineapps.instagramsaver.R.drawable.loading_animation)
                            .error(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_broken_image)).into(imageView);
                    return unit;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // Label for the chip that selects every author, read from string resources
                    // through the section's menu context.
                    textView.setText(((AuthorAllChip) holder).section.menu.context
                            .getString(com.aromaticnectarineapps.instagramsaver.R.string.all_authors));
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    Context context = ((AuthorAllChip) holder).section.menu.context;
                    // The fixed icon is set synchronously from resources, with no Glide request,
                    // unlike the author chip.
                    imageView.setImageDrawable(context.getDrawable(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_user));
                    return unit;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // Label for the chip that starts filtering by author; it reuses the same user
                    // icon as the all-authors chip.
                    textView.setText(((MainFilterChipA) holder).section.menu.context
                            .getString(com.aromaticnectarineapps.instagramsaver.R.string.filter_by_author));
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    Context context = ((MainFilterChipA) holder).section.menu.context;
                    imageView.setImageDrawable(context.getDrawable(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_user));
                    return unit;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // Date filter chip: same layout ids as the author chips, but with a date label
                    // and date icon.
                    textView.setText(((MainFilterChipB) holder).section.menu.context
                            .getString(com.aromaticnectarineapps.instagramsaver.R.string.filter_by_date));
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    Context context = ((MainFilterChipB) holder).section.menu.context;
                    // Only the drawable differs between the date chip here and the clear chip in
                    // mode 4; both follow the same lookup path.
                    imageView.setImageDrawable(context.getDrawable(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_date));
                    return unit;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // Clear-filters chip label, paired with the clear icon below.
                    textView.setText(((MainFilterChipC) holder).section.menu.context
                            .getString(com.aromaticnectarineapps.instagramsaver.R.string.clear_filters));
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    Context context = ((MainFilterChipC) holder).section.menu.context;
                    imageView.setImageDrawable(context.getDrawable(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_clear));
                    return unit;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // Story-side counterpart of mode 0. The context comes from section.menuBuilder
                    // rather than section.menu.
                    textView.setText(((AuthorChipBuilder) holder).author.username);
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    // Same as mode 0, for the story author chip.
                    Glide.with(((AuthorChipBuilder) holder).section.menuBuilder.context).load(((AuthorChipBuilder) holder).author.profilePicUrl).apply(RequestOptions.circleCropTransform())
                            .apply(new RequestOptions()
                            .placeholder(com.aromaticnectarineapps.instagramsaver.R.drawable.loading_animation)
                            .error(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_broken_image)).into(imageView);
                    return unit;
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // Modes 6 to 9 mirror modes 1 to 4 with the same strings and drawables, but
                    // the context comes through section.menuBuilder.
                    textView.setText(((AllAuthorsChipBuilder) holder).section.menuBuilder.context
                            .getString(com.aromaticnectarineapps.instagramsaver.R.string.all_authors));
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    Context context = ((AllAuthorsChipBuilder) holder).section.menuBuilder.context;
                    imageView.setImageDrawable(context.getDrawable(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_user));
                    return unit;
                }
            case 7:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // Same label and user icon as mode 2, taken from the story menu builder's
                    // context.
                    textView.setText(((MainFilterAuthorChipBuilder) holder).section.menuBuilder.context
                            .getString(com.aromaticnectarineapps.instagramsaver.R.string.filter_by_author));
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    Context context = ((MainFilterAuthorChipBuilder) holder).section.menuBuilder.context;
                    imageView.setImageDrawable(context.getDrawable(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_user));
                    return unit;
                }
            case 8:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // Same date label and icon as mode 3, on the story side.
                    textView.setText(((MainFilterDateChipBuilder) holder).section.menuBuilder.context
                            .getString(com.aromaticnectarineapps.instagramsaver.R.string.filter_by_date));
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    Context context = ((MainFilterDateChipBuilder) holder).section.menuBuilder.context;
                    imageView.setImageDrawable(context.getDrawable(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_date));
                    return unit;
                }
            case 9:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    TextView textView = (TextView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    // Same clear label and icon as mode 4, on the story side.
                    textView.setText(((MainFilterClearChipBuilder) holder).section.menuBuilder.context
                            .getString(com.aromaticnectarineapps.instagramsaver.R.string.clear_filters));
                    ImageView imageView = (ImageView) view.findViewById(com.aromaticnectarineapps.instagramsaver.R.id.author_image_view);
                    Context context = ((MainFilterClearChipBuilder) holder).section.menuBuilder.context;
                    imageView.setImageDrawable(context.getDrawable(com.aromaticnectarineapps.instagramsaver.R.drawable.ic_clear));
                    return unit;
                }
            default:
                // Any mode outside 0 to 9 throws NullPointerException here, because throw null
                // raises one.
                throw null;
        }
    }

    /**
     * The caller fixes which chip this instance binds by choosing mode and holder together.
     */
    public AuthorFilterBinder(int mode, Object holder) {
        // Passes arity 1 to Kotlin's Lambda base, matching the single View parameter.
        super(1);
        this.mode = mode;
        this.holder = holder;
    }
}
