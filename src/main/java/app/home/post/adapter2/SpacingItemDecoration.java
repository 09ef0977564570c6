package app.home.post.adapter2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements grid line spacing.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        lp.getViewLayoutPosition();
        int offset = this.space;
        // Clearing the rect first means that every side a branch does not set stays 0.
        outRect.set(0, 0, 0, 0);
        // When parent.getChildLayoutPosition(view) is 0, the item keeps an empty rect.
        if (!(parent.getChildLayoutPosition(view) == 0)) {
            // Sides to space depend on the item's column in a three-column grid.
            switch ((parent.getChildAdapterPosition(view) + 2) % 3) {
                // (p+2)%3 for adapter position p: p=1 gives case 0 (right, top, bottom). p=2 gives
                // case 1 (all four sides). p=3 gives default (left, top, bottom).
                case 0:
                    outRect.right = offset;
                    outRect.bottom = offset;
                    outRect.top = offset;
                    break;
                case 1:
                    outRect.bottom = offset;
                    outRect.top = offset;
                    outRect.left = offset;
                    outRect.right = offset;
                    break;
                default:
                    outRect.left = offset;
                    outRect.top = offset;
                    outRect.bottom = offset;
            }
        }

    }

    public SpacingItemDecoration(int space) {
        this.space = space;
    }
}
