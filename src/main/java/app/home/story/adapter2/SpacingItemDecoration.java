/*
 * Adds spacing around the items of a three-column grid. The item at layout position 0 gets no
 * offset. For the other items, the adapter position chooses which sides are spaced, so each column
 * gets its own pattern.
 */
package app.home.story.adapter2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int pSpacing) {
        this.spacing = pSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.getViewLayoutPosition();
        // Spaced sides get the spacing given to the constructor, in px.
        int px = this.spacing;
        // Clears all four sides so that only the sides set below apply, and so the early return
        // leaves the first item with no offsets.
        outRect.set(0, 0, 0, 0);
        if (parent.getChildLayoutPosition(view) == 0) {
            return;
        }
        // column of the item in a three-column grid
        switch ((parent.getChildAdapterPosition(view) + 2) % 3) {
            case 0:
                outRect.right = px;
                outRect.bottom = px;
                outRect.top = px;
                break;
            case 1:
                outRect.bottom = px;
                outRect.top = px;
                outRect.left = px;
                outRect.right = px;
                break;
            default:
                outRect.left = px;
                outRect.top = px;
                outRect.bottom = px;
                break;
        }
    }
}
