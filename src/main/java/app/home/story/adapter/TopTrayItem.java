package app.home.story.adapter;

import app.home.story.network.model.Tray;

/**
 * Item we want to render in the top tray
 *
 * @property element the database object in which we want to render on the screen
 * @property elementId identifier taken from the element
 */
public final class TopTrayItem {
    public final Tray element;
    public final long elementId;

    public TopTrayItem(Tray databaseElementItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseElementItem, "databaseElementItem");
        this.element = databaseElementItem;
        // The id is the tray's seen ranked position: a tray at position 4 gets elementId 4, and
        // trays sharing a position share an id.
        this.elementId = databaseElementItem.getSeenRankedPosition();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TopTrayItem) {
                TopTrayItem other = (TopTrayItem) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(element, other.element)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Tray tray = element;
        // A null element hashes to 0.
        return tray != null ? tray.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("DatabaseTopTrayItem(databaseElementItem=").append(element).append(")").toString();
    }
}
