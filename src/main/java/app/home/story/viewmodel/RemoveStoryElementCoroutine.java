/*
 * Counts the author's stories and removes the author when this story is their only one, then
 * removes the story. It does all of this in one pass of invokeSuspend with no suspension point, so
 * it keeps no resume state. The file-removal steps run by calling the invokeSuspend of
 * RemoveAuthorCoroutine and RemoveElementCoroutine directly, inside this coroutine.
 */
package app.home.story.viewmodel;

import java.util.List;

import app.db.authorstory.AuthorStoryEntity;
import app.home.story.ui.RemoveAuthorCoroutine;
import app.home.story.ui.RemoveElementCoroutine;
import app.story.db.StoryEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes a saved story, its files and its row. When it was its author's last story, the author's
 * picture and row go too. Launched in the view model's scope, which runs on the IO dispatcher.
 */
public final class RemoveStoryElementCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeViewModel viewModel;
    public final StoryEntity element;

    public RemoveStoryElementCoroutine(HomeViewModel viewModel, StoryEntity element, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.element = element;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Counts the stories in the view model's current list that have the same author, this
        // story included. A null list leaves the count at 0, so the author is kept.
        int count = 0;
        List<StoryEntity> stories = viewModel.stories.getValue();
        if (stories != null) {
            for (StoryEntity story : stories) {
                if (story.authorId == element.authorId) {
                    count++;
                }
            }
        }
        AuthorStoryEntity author = viewModel.findAuthorOf(element);
        // For example, an author with 3 listed stories gives a count of 3 and is kept. With only
        // this story the count is 1, and the author is removed if a row is found for them.
        if (count == 1 && author != null) {
            new RemoveAuthorCoroutine(author, null).invokeSuspend(Unit.INSTANCE);
            viewModel.authorDao.delete(author);
        }
        // The story is removed after its author, whatever the count.
        new RemoveElementCoroutine(element, null).invokeSuspend(Unit.INSTANCE);
        viewModel.elementDao.delete(element);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RemoveStoryElementCoroutine(viewModel, element, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RemoveStoryElementCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
