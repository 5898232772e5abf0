package android.support.v4.view;

/**
 * Stand-in for the Android support library (not served): the served SmartRefreshLayout 2.x kernel
 * was built against it. The kernel's layout names it as a type only; it overrides the platform's
 * nested-scroll methods.
 */
public interface NestedScrollingParent {
}
