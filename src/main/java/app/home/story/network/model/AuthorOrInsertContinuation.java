package app.home.story.network.model;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@Metadata(d1 = "\0\"\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0002\u0010\n\u001a\u0004\u0018\u00010\t2\u0006\u0010\u0001\u001a\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u00002\u0006\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0006\u001a\u00020\u00052\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00050\u0007H\u0082@\u00a2\u0006\u0004\b\n\u0010\u000b", d2 = {"", "username", "profilePicUrl", "", "isVerified", "", "pk", "Lt0/v/e;", "continuation", "", "getAuthorOrInsert", "(Ljava/lang/String;Ljava/lang/String;ZJLt0/v/e;)Ljava/lang/Object;"}, mv = {1, 4, 1})
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.network.InstagramStoryCacher", f = "InstagramStoryCacher.kt", l = {107}, m = "getAuthorOrInsert")
public final class AuthorOrInsertContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final StoryCacher this$0;

    public AuthorOrInsertContinuation(StoryCacher storyCacher, Continuation continuation) {
        super(continuation);
        this.this$0 = storyCacher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAuthorOrInsert(null, null, false, this);
    }
}
