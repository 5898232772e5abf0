package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the Android support library (not served): the served SmartRefreshLayout 2.x kernel
 * was built against it. The androidx helper under its old name.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
