package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PeerCertificatesGetter extends t0.x.c.l implements t0.x.b.a<List<? extends Certificate>> {
    public final int mode;
    public final Object source;

    // Mode 0 returns the stored list; mode 1 calls the stored supplier and falls back to an empty list.
    @Override
    public final Object a() {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            Object sourceValue;
            SSLPeerUnverifiedException failure;
            try {
                if (false) {
                    throw (SSLPeerUnverifiedException) null;
                }
                sourceValue = this.source;
            } catch (SSLPeerUnverifiedException caught) {
                failure = caught;
                return t0.t.q.f;
            }
            // Mode 1 needs a supplier in source. An SSLPeerUnverifiedException from it yields
            // t0.t.q.f, and other exceptions propagate.
            t0.x.b.a supplier = (t0.x.b.a) sourceValue;
            try {
                if (false) {
                    throw (SSLPeerUnverifiedException) null;
                }
                return (List) supplier.a();
            } catch (SSLPeerUnverifiedException caught) {
                failure = caught;
            }
            return t0.t.q.f;
        }
        // Mode 0 casts source directly, so it must already be a List.
        return (List) this.source;
    }

    public PeerCertificatesGetter(int mode, Object source) {
        super(0);
        this.mode = mode;
        this.source = source;
    }
}
