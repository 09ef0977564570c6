/*
 * Refreshes the post view model's derived state whenever the observed list changes. On the first
 * non-null change it seeds the sorted elements with the current posts. On every non-null change it
 * then reapplies the selected-author filter and the current sort order, in that order.
 */
package app.home.post.listeners;

import java.util.List;

import androidx.lifecycle.Observer;

import app.db.post.PostEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PostsObserver<T> implements Observer {

    public final PostViewModel viewModel;

    public PostsObserver(PostViewModel postViewModel) {
        viewModel = postViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        PostViewModel vm = viewModel;
        // The observed value is tested only for null; the posts themselves are read from the view
        // model.
        List list = (List) obj;
        // A null value skips filtering and sorting, but activityHelper.initAds() below still runs.
        if (list != null) {
            if (!vm.isBusy) {
                vm.isBusy = true;
                List<PostEntity> posts = vm.posts.getValue();
                if (posts != null) {
                    for (PostEntity entity : posts) {
                        // the comparison result is not used
                        Intrinsics.areEqual(entity.displayUrls.get(0), "");
                    }
                }
            }
            if (vm.isFirstLoad) {
                // isFirstLoad is cleared right after this seeding, so later changes do not reset
                // the sorted elements from posts again.
                vm.getSortedElements().setValue(vm.posts.getValue());
                vm.isFirstLoad = false;
            }
            vm.filterByAuthor(vm.getSelectedAuthor().getValue());
            String order = vm.getSortOrderLive().getValue();
            // The current sort order must already be set; a null value throws here, before
            // sortPosts runs.
            Intrinsics.checkNotNull(order);
            Intrinsics.checkNotNullExpressionValue(order, "_currentFilterOrder.value!!");
            vm.sortPosts(order);
        }
        // Runs on every change, after any filtering and sorting.
        vm.activityHelper.initAds();
    }
}
