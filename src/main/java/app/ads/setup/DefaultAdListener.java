/*
 * An ad listener that overrides nothing, so every event keeps AdListener's default behavior.
 */
package app.ads.setup;

import com.google.android.gms.ads.AdListener;

public final class DefaultAdListener extends AdListener {
}
