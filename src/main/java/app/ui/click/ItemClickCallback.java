/*
 * Receives clicks forwarded by ItemClickListener with that listener's fixed position.
 */
package app.ui.click;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(int position, View view);
}
