package app.home.post;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fills displayPaths and videoPaths with one entry per display URL, in order, so the same index in
 * either list refers to the same item.
 */
@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$insertElements$2", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class InsertElementsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaDownloader fileUtil;
    public final ElementBuilder data;
    public final List displayPaths;
    public final List videoPaths;

    public InsertElementsAction(MediaDownloader fileUtil, ElementBuilder data, List displayPaths, List videoPaths,
            Continuation completion) {
        super(2, completion);
        this.fileUtil = fileUtil;
        this.data = data;
        this.displayPaths = displayPaths;
        this.videoPaths = videoPaths;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);

        boolean isImageOnly;

        int index = 0;
        // videoUrls is read at the same index, so it must be at least as long as displayUrls or
        // get() throws.
        for (String itemUrl : data.displayUrls) {
            int currentPosition = index++;


            // An empty string in videoUrls marks an image-only item.
            isImageOnly = "".equals(data.videoUrls.get(currentPosition));   // check if this is image-only

            if (isImageOnly) {
                // initiate download for image-only
                displayPaths.add(fileUtil.downloadMediaFile(data.displayUrls.get(currentPosition),
                        data.shortcode, currentPosition + ".jpg"));
                // The empty entry keeps videoPaths aligned with displayPaths for image items.
                videoPaths.add("");
            } else {
                // only the first entry of a video post gets its thumbnail
                if (currentPosition == 0) {
                    displayPaths.add(fileUtil.downloadMediaFile(data.displayUrls.get(currentPosition),
                            data.shortcode, currentPosition + ".jpg"));
                } else {
                    // A later video item gets an empty entry instead of a thumbnail. Files are
                    // named by index under the shortcode, e.g. item 2 becomes "2.jpg" or "2.mp4".
                    displayPaths.add("");
                }
                // initiate download for each video
                videoPaths.add(fileUtil.downloadMediaFile(data.videoUrls.get(currentPosition),
                        data.shortcode, currentPosition + ".mp4"));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new InsertElementsAction(fileUtil, data, displayPaths, videoPaths,
                completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((InsertElementsAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
