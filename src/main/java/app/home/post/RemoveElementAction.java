package app.home.post;

import java.io.File;

import app.db.post.PostEntity;
import app.media.MediaPaths;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$removeElement$2", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class RemoveElementAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final PostEntity mediaItem;

    public RemoveElementAction(PostEntity mediaItem, Continuation completion) {
        super(2, completion);
        this.mediaItem = mediaItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The media folder for one post is <rootDir>/post/media/<shortcode>.
        String path = new StringBuilder()
                .append(MediaPaths.rootDir)
                .append(File.separator)
                .append("post")
                .append(File.separator)
                .append("media")
                .append(File.separator)
                .append(mediaItem.shortcode)
                .toString();
        File storingDir = new File(path);
        if (storingDir.isDirectory()) {
            // Children go first because File.delete fails on a non-empty directory. Only direct
            // children are removed.
            for (String child : storingDir.list()) {
                new File(storingDir, child).delete();
            }
        }
        // True only if the folder itself is gone; false when it never existed or still has
        // content.
        return storingDir.delete();
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new RemoveElementAction(mediaItem, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return ((RemoveElementAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
