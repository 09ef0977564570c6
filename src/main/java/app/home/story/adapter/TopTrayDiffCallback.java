package app.home.story.adapter;

public final class TopTrayDiffCallback extends q0.y.b.a0 {

    @Override
    public boolean a(Object item1, Object item2) {
        TopTrayItem oldItem = (TopTrayItem) item1;
        TopTrayItem newItem = (TopTrayItem) item2;

        t0.x.c.k.e(oldItem, "oldItem");
        t0.x.c.k.e(newItem, "newItem");
        // Whole-item comparison, which for TopTrayItem depends only on element.
        return t0.x.c.k.a(oldItem, newItem);
    }

    @Override
    public boolean b(Object item1, Object item2) {
        TopTrayItem oldItem = (TopTrayItem) item1;
        TopTrayItem newItem = (TopTrayItem) item2;

        t0.x.c.k.e(oldItem, "oldItem");
        t0.x.c.k.e(newItem, "newItem");
        // Matches items by elementId alone, so two trays with the same seen ranked position count
        // as the same item.
        return oldItem.elementId == newItem.elementId;
    }
}
