/*
 * Orders values of several entity and reflection types by one field, with the kind chosen at
 * construction picking the field and the direction. compare casts both arguments to that kind's
 * type and passes the two field values to compareValues, which puts null first and otherwise uses
 * natural ordering. Swapping left and right gives the descending kinds.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Comparator;

import app.db.post.PostEntity;
import app.story.db.StoryEntity;
import app.home.story.network.model.Tray;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KParameter;

/**
 * Each kind expects one element type: 0-3 PostEntity, 4 Tray, 5-8 StoryEntity, 9 Method, 10 KParameter, 11
 * Constructor. Mixing types throws ClassCastException.
 */
public final class SortComparator<T> implements Comparator<T> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(T left, T right) {
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((PostEntity) left).rowId, ((PostEntity) right).rowId);
            case 1:
                return ComparisonsKt.compareValues(((PostEntity) left).timestampPost, ((PostEntity) right).timestampPost);
            case 2:
                // Kinds 2 and 3 swap the arguments of kinds 0 and 1 to sort in descending order.
                // For rowIds 5 and 9, kind 0 returns a negative number and kind 2 a positive one.
                return ComparisonsKt.compareValues(((PostEntity) right).rowId, ((PostEntity) left).rowId);
            case 3:
                return ComparisonsKt.compareValues(((PostEntity) right).timestampPost, ((PostEntity) left).timestampPost);
            case 4:
                return ComparisonsKt.compareValues(((Tray) left).getRankedPosition(), ((Tray) right).getRankedPosition());
            case 5:
                return ComparisonsKt.compareValues(((StoryEntity) left).storyId, ((StoryEntity) right).storyId);
            case 6:
                return ComparisonsKt.compareValues(((StoryEntity) left).postTimestamp, ((StoryEntity) right).postTimestamp);
            case 7:
                return ComparisonsKt.compareValues(((StoryEntity) right).storyId, ((StoryEntity) left).storyId);
            case 8:
                return ComparisonsKt.compareValues(((StoryEntity) right).postTimestamp, ((StoryEntity) left).postTimestamp);
            case 9:
                Method method = (Method) left;
                // A null Method fails this not-null check before getName is reached.
                Intrinsics.checkNotNullExpressionValue(method, "it");
                String name = method.getName();
                Method otherMethod = (Method) right;
                Intrinsics.checkNotNullExpressionValue(otherMethod, "it");
                return ComparisonsKt.compareValues(name, otherMethod.getName());
            case 10:
                return ComparisonsKt.compareValues(((KParameter) left).getName(), ((KParameter) right).getName());
            case 11:
                // Kind 11 compares parameter counts with the arguments swapped, so a constructor
                // with 3 parameters sorts before one with 1.
                return ComparisonsKt.compareValues(((Constructor) right).getParameterTypes().length, ((Constructor) left).getParameterTypes().length);
            default:
                // Any other kind throws NullPointerException through throw null.
                throw null;
        }
    }
}
