package app.home.story.adapter2;

import app.story.db.StoryEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one stored story as a list row. getItemId returns its storyId, and the diff callback
 * compares that value to decide whether two rows are the same item.
 */
public final class DatabaseItem extends StoryDataItem {

    public final StoryEntity element;
    public final long itemId;

    public DatabaseItem(StoryEntity pDatabaseElementItem) {
        Intrinsics.checkNotNullParameter(pDatabaseElementItem, "databaseElementItem");
        element = pDatabaseElementItem;
        itemId = pDatabaseElementItem.storyId;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DatabaseItem)) {
            return false;
        } else {
            DatabaseItem databaseElement = (DatabaseItem) other;
            // Equality rests only on the wrapped entity. hashCode hashes that same entity, so
            // equal items also hash alike.
            return !(!Intrinsics.areEqual(element, databaseElement.element));
        }
    }

    @Override
    public int hashCode() {
        StoryEntity item = element;
        return item != null ? item.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DatabaseItem(databaseElementItem=" + element + ")";
    }
}
