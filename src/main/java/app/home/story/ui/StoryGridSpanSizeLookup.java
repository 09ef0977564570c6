/*
 * Makes grid position 0 take three spans and every later position one span.
 */
package app.home.story.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class StoryGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        return position == 0 ? 3 : 1;
    }
}
