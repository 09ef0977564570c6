/*
 * Gives grid position 0 a span size of 3, and every other position 1.
 */
package app.home.post;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return (position != 0) ? 1 : 3;
    }
}
