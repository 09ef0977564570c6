package app.audio;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/**
 * createDataSource() always returns the job's source, never a new one.
 */
public final class SourceHolder implements DataSource.Factory {
    public final RawResourceDataSource source;

    public SourceHolder(RawResourceDataSource source) {
        this.source = source;
    }

    @Override
    public final DataSource createDataSource() {
        return this.source;
    }
}
