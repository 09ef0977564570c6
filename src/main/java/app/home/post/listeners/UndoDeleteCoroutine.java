/*
 * Coroutine body launched by UndoDeleteListener. It reads the view model's selected post and, if
 * one is set, builds that post's address from its shortcode. It then asks the repository to scrape
 * the address, passing the post's row id. The create and invoke methods each wrap a fresh instance
 * around the given continuation.
 */
package app.home.post.listeners;

import app.db.post.PostEntity;
import app.instagram.post.network.InstagramPostParser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * from PostViewModel
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.viewmodel.PostViewModel$UndoDeleteItemListener$onClick$1", f = "PostViewModel.kt", l = {}, m = "invokeSuspend")
public final class UndoDeleteCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Click listener that launched this coroutine; used only to reach its view model.
    public final UndoDeleteListener listener;

    public UndoDeleteCoroutine(UndoDeleteListener undoDeleteListener, Continuation completion) {
        super(2, completion);
        listener = undoDeleteListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a new instance for each start, so one started body never shares continuation
        // state with another.
        return (Continuation<Unit>) (Continuation) new UndoDeleteCoroutine(listener, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        UndoDeleteCoroutine coroutine = new UndoDeleteCoroutine(listener, completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the new instance and returns Unit. The body has no suspension
        // points, so it completes within this call.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result; on a normal start the value is Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        if (listener.viewModel.selectedElement != null) {
            StringBuilder builder = new StringBuilder("instagram.com/p/");
            PostEntity postEntity = listener.viewModel.selectedElement;
            Intrinsics.checkNotNull(postEntity);
            // The address is the fixed prefix, then the shortcode, then a slash: a shortcode of
            // abc gives the prefix followed by abc/.
            String url = builder.append(postEntity.shortcode).append('/').toString();
            PostViewModel vm = listener.viewModel;
            InstagramPostParser postRepository = vm.instagramRepo;
            PostEntity selectedElement = vm.selectedElement;
            Intrinsics.checkNotNull(selectedElement);
            // The row id is passed with the address, so the repository receives both the post's
            // identity and where to fetch it.
            postRepository.scrapInstagramUrl(url, selectedElement.rowId);
        }
        return Unit.INSTANCE;
    }
}
