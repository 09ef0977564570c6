/*
 * Builds the fixed list of third-party libraries shown on the licenses screen and submits it to a
 * LicenseListAdapter. It has the shape of a Kotlin suspend lambda (create, invoke, invokeSuspend),
 * but the body has no suspension points, so invokeSuspend runs straight through and returns Unit.
 * The static load method builds an instance with a null completion and calls invokeSuspend
 * directly. Items are created with a placeholder id and renumbered by position before submission.
 */
package app.ui.holder;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LoadLicensesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * This adapter is shared by every instance create makes from this one, and it is the only
     * target of submitList.
     */
    public final LicenseListAdapter adapter;

    public LoadLicensesCoroutine(LicenseListAdapter adapter, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
    }

    /** Runs the body on the caller's thread (FragmentSubLegalLicenses calls it on Main). */
    public static void load(LicenseListAdapter adapter) {
        new LoadLicensesCoroutine(adapter, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each start gets a fresh instance bound to the same adapter.
        return (Continuation<Unit>) (Continuation) new LoadLicensesCoroutine(this.adapter, completion);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> completion) {
        // invoke builds a fresh instance through create and runs its body at once; the body
        // ignores the scope.
        return ((LoadLicensesCoroutine) (Object) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = 0;
        // throwOnFailure rethrows only when result is a failed Result; load passes Unit, so
        // execution continues.
        ResultKt.throwOnFailure(result);
        LicenseListAdapter licenseListAdapter = this.adapter;
        // The list holds ten items, and its order is the display order. Each item passes id 0 with
        // defaults 16, so each starts with id -1.
        List<LicenseItem> items = CollectionsKt.listOf(new LicenseItem("Moshi", "https://github.com/square/moshi/", "Copyright (c) 2014 Square", "apache", 0, 16), new LicenseItem("OkHttp", "https://github.com/square/", "Copyright (c) 2012 Square", "apache", 0, 16), new LicenseItem("Gson", "https://github.com/google/gson/", "Copyright (c) 2014 Google", "apache", 0, 16), new LicenseItem("Timber", "https://github.com/JakeWharton/timber/", "Copyright (c) 2013 Jake Wharton", "apache", 0, 16), new LicenseItem("OkDownload", "https://github.com/lingochamp/okdownload/", "Copyright (c) 2017 LingoChamp Inc.", "apache", 0, 16), new LicenseItem("ExoPlayer", "https://github.com/google/ExoPlayer/", "Copyright (c) 2014 Google", "apache", 0, 16), new LicenseItem("Storage Chooser", "https://github.com/codekidX/storage-chooser/", "Copyright (c) 2017 Ashish Shekar (codekidX)", "mozilla", 0, 16), new LicenseItem("Konfetti", "https://github.com/DanielMartinus/Konfetti/", "Copyright (c) 2017 Dion Segijn", "isc", 0, 16), new LicenseItem("AvatarView", "https://github.com/vitorhugods/AvatarView/", "Copyright (c) 2018 Vitor Hugo Schwaab (vitorhugods)", "apache", 0, 16), new LicenseItem("Paranoid", "https://github.com/MichaelRocks/paranoid/", "Copyright (c) 2016 Michael Rozumyanskiy (MichaelRocks)", "apache", 0, 16));
        // Each item's id is its position in the list.
        Iterator it = items.iterator();
        // index starts at 0, so the first item gets id 0, the second 1, and the tenth 9. The
        // negative branch runs only if index wraps past Integer.MAX_VALUE, which ten items cannot
        // reach.
        while (it.hasNext()) {
            int next = index + 1;
            if (index >= 0) {
                ((LicenseItem) it.next()).id = index;
                index = next;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // ListAdapter diffs the new list against the current one before updating rows. Because ids
        // equal positions, submitting the same ten items again matches every row by id and finds
        // every row equal, so no row is rebound.
        licenseListAdapter.submitList(items);
        return Unit.INSTANCE;
    }
}
