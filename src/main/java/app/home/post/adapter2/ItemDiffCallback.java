package app.home.post.adapter2;

import q0.y.b.a0;

import t0.x.c.k;

/**
 * Determines if an item is the same as or different from another
 * item.
 */
public final class ItemDiffCallback extends a0 {

    @Override
    public boolean a(Object o1, Object o2) {
        LongValueSource oldItem = (LongValueSource) o1;
        LongValueSource newItem = (LongValueSource) o2;
        k.e(oldItem, "oldItem");
        k.e(newItem, "newItem");
        // Uses full equals, so for DatabaseItem the two posts are compared.
        return k.a(oldItem, newItem);
    }

    @Override
    public boolean b(Object o1, Object o2) {
        LongValueSource oldItem = (LongValueSource) o1;
        LongValueSource newItem = (LongValueSource) o2;
        k.e(oldItem, "oldItem");
        k.e(newItem, "newItem");
        // Compares measure only, which for DatabaseItem is the row id.
        return oldItem.measure() == newItem.measure();
    }

}
