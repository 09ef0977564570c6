package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Comparator;

import app.db.post.PostEntity;
import app.story.db.StoryEntity;
import app.home.story.network.model.Tray;
import t0.b0.z.b.e1;
import t0.x.c.k;

/**
 * Each kind expects one element type: 0-3 PostEntity, 4 Tray, 5-8 StoryEntity, 9 Method, 10 e1, 11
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
                return r0.e.b.d.a.U(((PostEntity) left).rowId, ((PostEntity) right).rowId);
            case 1:
                return r0.e.b.d.a.U(((PostEntity) left).timestampPost, ((PostEntity) right).timestampPost);
            case 2:
                // Same key as case 0, with left and right swapped. Cases 3, 7 and 8 swap their
                // arguments the same way against cases 1, 5 and 6.
                return r0.e.b.d.a.U(((PostEntity) right).rowId, ((PostEntity) left).rowId);
            case 3:
                return r0.e.b.d.a.U(((PostEntity) right).timestampPost, ((PostEntity) left).timestampPost);
            case 4:
                return r0.e.b.d.a.U(((Tray) left).getRankedPosition(), ((Tray) right).getRankedPosition());
            case 5:
                return r0.e.b.d.a.U(((StoryEntity) left).storyId, ((StoryEntity) right).storyId);
            case 6:
                return r0.e.b.d.a.U(((StoryEntity) left).postTimestamp, ((StoryEntity) right).postTimestamp);
            case 7:
                return r0.e.b.d.a.U(((StoryEntity) right).storyId, ((StoryEntity) left).storyId);
            case 8:
                return r0.e.b.d.a.U(((StoryEntity) right).postTimestamp, ((StoryEntity) left).postTimestamp);
            case 9:
                // Methods are keyed by name only. Overloads that share a name get the same key.
                Method method = (Method) left;
                k.b(method, "it");
                String name = method.getName();
                Method otherMethod = (Method) right;
                k.b(otherMethod, "it");
                return r0.e.b.d.a.U(name, otherMethod.getName());
            case 10:
                return r0.e.b.d.a.U(((e1) left).k(), ((e1) right).k());
            case 11:
                // Arguments are swapped, so constructors are keyed by parameter count in the
                // opposite direction to the other unswapped cases.
                return r0.e.b.d.a.U(((Constructor) right).getParameterTypes().length, ((Constructor) left).getParameterTypes().length);
            default:
                // A kind above 11 raises NullPointerException on the first comparison.
                throw null;
        }
    }
}
