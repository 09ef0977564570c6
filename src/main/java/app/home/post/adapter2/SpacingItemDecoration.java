package app.home.post.adapter2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import t0.x.c.k;

/**
 * Implements grid line spacing.
 */
public final class SpacingItemDecoration extends RecyclerView.l {

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.y state) {
        k.e(outRect, "outRect");
        k.e(view, "view");
        k.e(parent, "parent");
        k.e(state, "state");
        RecyclerView.n lp = (RecyclerView.n) view.getLayoutParams();
        lp.a();
        int offset = 2;
        // Clearing the rect first means that every side a branch does not set stays 0.
        outRect.set(0, 0, 0, 0);
        // When parent.K(view) is 0, the item keeps an empty rect.
        if (!(parent.K(view) == 0)) {
            // Sides to space depend on the item's column in a three-column grid.
            switch ((parent.J(view) + 2) % 3) {
                // (J+2)%3: J=1 gives case 0 (right, top, bottom). J=2 gives case 1 (all four
                // sides). J=3 gives default (left, top, bottom).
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
    }
}
