package app.home.post;

/* compiled from: FileUtilPost.kt */
@t0.v.o.a.e(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost", f = "FileUtilPost.kt", l = {119}, m = "insertAuthor")
public final class InsertAuthorContinuation extends t0.v.o.a.c {
    // Resume state kept across suspension of insertAuthor.
    public int label;
    public Object result;
    public Object state;
    public final FileUtilPost fileUtil;

    public InsertAuthorContinuation(FileUtilPost fileUtilPost, t0.v.e continuation) {
        super(continuation);
        this.fileUtil = fileUtilPost;
    }

    @Override
    public final Object e(Object result) {
        this.result = result;
        // The sign bit marks the next insertAuthor call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.fileUtil.insertAuthor(null, this);
    }
}
