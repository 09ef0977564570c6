package app.home.story.adapter2;

import q0.y.b.a0;

import t0.x.c.k;

public final class DiffCallback extends a0 {

    // same contents
    @Override
    public boolean a(Object oldItem, Object newItem) {
        TickSource pOldItem = (TickSource) oldItem;
        TickSource pNewItem = (TickSource) newItem;
        k.e(pOldItem, "oldItem");
        k.e(pNewItem, "newItem");
        return k.a(pOldItem, pNewItem);
    }

    // same item, compared by id
    @Override
    public boolean b(Object oldItem, Object newItem) {
        TickSource pOldItem = (TickSource) oldItem;
        TickSource pNewItem = (TickSource) newItem;
        k.e(pOldItem, "oldItem");
        k.e(pNewItem, "newItem");
        // Two rows whose getMillis values match are treated as the same item, even when their
        // contents differ.
        return pOldItem.getMillis() == pNewItem.getMillis();
    }
}
