package app.home.post;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the suspended state of insertElements: the resume value, the label and both lists.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost", f = "FileUtilPost.kt", l = {144}, m = "insertElements")
public final class InsertElementsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object mediaList;
    public Object captionList;
    public final FileUtilPost fileUtil;

    public InsertElementsContinuation(FileUtilPost fileUtil, Continuation completion) {
        super(completion);
        this.fileUtil = fileUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks a resumption, so insertElements continues with this
        // saved state instead of starting a new one.
        label |= 0x80000000;
        return fileUtil.insertElements(null, this);
    }
}
