/*
 * STAND-IN for IGRefreshLayout (uz.jamshid.library; not served): a pull-to-refresh layout handed
 * on to androidx's SwipeRefreshLayout, whose isRefreshing/setRefreshing and setEnabled the app uses.
 */
package uz.jamshid.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class IGRefreshLayout extends SwipeRefreshLayout {
    public IGRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
