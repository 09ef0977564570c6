package app.home.post.adapter2;

import app.db.post.PostEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for a database item. Contains a reference to
 * the database post and its identifier.
 */
public final class DatabaseItem extends ListItem {
    public final long itemId;
    public final PostEntity element;

    @Override
    public long id() {
        return this.itemId;
    }

    public DatabaseItem(PostEntity databaseElementItem) {
        super(null);
        Intrinsics.checkNotNullParameter(databaseElementItem, "databaseElementItem");
        this.element = databaseElementItem;
        // The row id is copied once at construction, and id() returns that copy.
        this.itemId = this.element.rowId;
    }

    @Override
    public String toString() {
        return new StringBuilder("DatabaseItem(databaseElementItem=").append(this.element).append(")").toString();
    }

    /**
     * Hashing follows the post only, not itemId, to match equals.
     */
    @Override
    public int hashCode() {
        PostEntity element = this.element;
        return element != null ? element.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the object is the same instance, or another DatabaseItem whose post is equal.
        if (this != o) {
            if (o instanceof DatabaseItem) {
                DatabaseItem other = (DatabaseItem) o;
                if (Intrinsics.areEqual(this.element, other.element)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
