package android.support.v4.widget;

import android.content.Context;

/**
 * Stand-in for the Android support library (not served): the served SmartRefreshLayout 2.x kernel
 * was built against it. The kernel only tests its content against it (and flings it); androidx's
 * NestedScrollView under the old name.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }
}
