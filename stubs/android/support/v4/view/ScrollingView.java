package android.support.v4.view;

/**
 * Stand-in for the Android support library (not served): the served SmartRefreshLayout 2.x kernel
 * was built against it. The kernel only tests views against it.
 */
public interface ScrollingView {
}
