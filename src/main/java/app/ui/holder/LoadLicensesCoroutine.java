package app.ui.holder;

import com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalLicenses;
import com.tallalin.android.mediadownloader.legal.sub.LicensesOnCreateViewLambda;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import t0.r;
import t0.t.n;
import t0.v.o.a.h;
import t0.x.c.k;

import u0.a.d0;

/**
 * Coroutine body that fills the licenses list with a fixed set of entries.
 */
public final class LoadLicensesCoroutine extends h implements t0.x.b.c<d0, t0.v.e<? super r>, Object> {
    public final LicensesOnCreateViewLambda parent;

    public LoadLicensesCoroutine(LicensesOnCreateViewLambda licensesOnCreateViewLambda, t0.v.e completion) {
        super(2, completion);
        this.parent = licensesOnCreateViewLambda;
    }

    @Override
    public final t0.v.e<r> a(Object obj, t0.v.e<?> completion) {
        k.e(completion, "completion");
        // Each start gets a fresh instance bound to the same parent.
        return (t0.v.e<r>) (t0.v.e) new LoadLicensesCoroutine(this.parent, completion);
    }

    @Override
    public final Object i(Object obj, Object completion) {
        return ((LoadLicensesCoroutine) a(obj, (t0.v.e) completion)).e(r.a);
    }

    @Override
    public final Object e(Object result) {
        int index = 0;
        r0.e.b.d.a.b4(result);
        LicenseListAdapter licenseListAdapter = (LicenseListAdapter) this.parent.holder.f;
        FragmentSubLegalLicenses fragmentSubLegalLicenses = this.parent.this$0;
        int startIndex = FragmentSubLegalLicenses.START_INDEX;
        // Throws NullPointerException if the fragment is null.
        Objects.requireNonNull(fragmentSubLegalLicenses);
        // Every entry is built with defaults 16, so its id starts as -1 until the loop below
        // assigns it.
        List<LicenseItem> items = n.A(new LicenseItem("Moshi", "https://github.com/square/moshi/", "Copyright (c) 2014 Square", "apache", 0, 16), new LicenseItem("OkHttp", "https://github.com/square/", "Copyright (c) 2012 Square", "apache", 0, 16), new LicenseItem("Gson", "https://github.com/google/gson/", "Copyright (c) 2014 Google", "apache", 0, 16), new LicenseItem("Timber", "https://github.com/JakeWharton/timber/", "Copyright (c) 2013 Jake Wharton", "apache", 0, 16), new LicenseItem("OkDownload", "https://github.com/lingochamp/okdownload/", "Copyright (c) 2017 LingoChamp Inc.", "apache", 0, 16), new LicenseItem("ExoPlayer", "https://github.com/google/ExoPlayer/", "Copyright (c) 2014 Google", "apache", 0, 16), new LicenseItem("Storage Chooser", "https://github.com/codekidX/storage-chooser/", "Copyright (c) 2017 Ashish Shekar (codekidX)", "mozilla", 0, 16), new LicenseItem("Konfetti", "https://github.com/DanielMartinus/Konfetti/", "Copyright (c) 2017 Dion Segijn", "isc", 0, 16), new LicenseItem("AvatarView", "https://github.com/vitorhugods/AvatarView/", "Copyright (c) 2018 Vitor Hugo Schwaab (vitorhugods)", "apache", 0, 16), new LicenseItem("Paranoid", "https://github.com/MichaelRocks/paranoid/", "Copyright (c) 2016 Michael Rozumyanskiy (MichaelRocks)", "apache", 0, 16));
        // Each item's id is its position in the list.
        Iterator it = items.iterator();
        // The ten entries get ids 0 to 9. LicenseItemDiffCallback matches items by id, so the ids
        // must stay unique.
        while (it.hasNext()) {
            int next = index + 1;
            // A negative index can only come from counter overflow; that branch ends with a throw.
            if (index >= 0) {
                ((LicenseItem) it.next()).id = index;
                index = next;
            } else {
                n.R();
                throw null;
            }
        }
        // Ids are set before the list is submitted, so the diff never sees the placeholder -1.
        licenseListAdapter.p(items);
        return r.a;
    }
}
