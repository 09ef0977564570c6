package app.home.story.adapter2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import t0.x.c.k;

public final class SpacingItemDecoration extends RecyclerView.l {

    public SpacingItemDecoration(int pSpacing) {
    }

    @Override
    public void a(Rect outRect, View view,
            RecyclerView parent, RecyclerView.y state) {
        k.e(outRect, "outRect");
        k.e(view, "view");
        k.e(parent, "parent");
        k.e(state, "state");
        RecyclerView.n layoutParams = (RecyclerView.n) view.getLayoutParams();
        layoutParams.a();
        // Spaced sides always get a fixed 2 px.
        int px = 2;
        // Clear every side first, so each branch sets only its own sides and the early return
        // leaves no inset at all.
        outRect.set(0, 0, 0, 0);
        if (parent.K(view) == 0) {
            return;
        }
        // column of the item in a three-column grid
        switch ((parent.J(view) + 2) % 3) {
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
