package android.support.design.widget;

import android.content.Context;

/**
 * Stand-in for the Android support library (not served): the served SmartRefreshLayout 2.x kernel
 * was built against it. The kernel only tests its parent against it; androidx's CoordinatorLayout
 * under the old name.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
