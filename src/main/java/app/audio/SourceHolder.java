package app.audio;

import r0.e.b.b.e2.n;
import r0.e.b.b.e2.o;

/**
 * a() always returns the job's current source, never a new one.
 */
public final class SourceHolder implements n {
    public final PlayProgressiveSoundJob job;

    public SourceHolder(PlayProgressiveSoundJob playProgressiveSoundJob) {
        this.job = playProgressiveSoundJob;
    }

    @Override
    public final o a() {
        return this.job.source;
    }
}
