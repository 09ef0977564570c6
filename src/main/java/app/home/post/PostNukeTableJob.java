package app.home.post;

import app.media.MediaPaths;

import java.io.File;

import t0.x.c.k;

/**
 * Coroutine body that deletes the post folder under MediaPaths.rootDir along with its contents.
 */
@t0.v.o.a.e(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$Companion$nukeTable$1", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class PostNukeTableJob extends t0.v.o.a.h implements t0.x.b.c<u0.a.d0, t0.v.e<? super t0.r>, Object> {
    public PostNukeTableJob(t0.v.e completion) {
        super(2, completion);
    }

    @Override
    public final Object e(Object result) {
        r0.e.b.d.a.b4(result);
        FileDeleter fileDeleter = FileUtilPost.companion;
        StringBuilder sb = new StringBuilder();
        String rootDir = MediaPaths.rootDir;
        k.c(rootDir);
        // The path is rootDir + separator + "post"; for example, /x/media gives /x/media/post.
        sb.append(rootDir);
        sb.append(File.separator);
        sb.append("post");
        fileDeleter.deleteRecursively(new File(sb.toString()));
        return t0.r.a;
    }

    @Override
    public final Object i(u0.a.d0 scope, t0.v.e<? super t0.r> completion) {
        k.e(completion, "completion");
        PostNukeTableJob job = new PostNukeTableJob(completion);
        t0.r unit = t0.r.a;
        job.e(unit);
        return unit;
    }

    @Override
    public final t0.v.e<t0.r> a(Object value, t0.v.e<?> completion) {
        k.e(completion, "completion");
        return (t0.v.e<t0.r>) (t0.v.e) new PostNukeTableJob(completion);
    }
}
