package android.support.v4.view;

/**
 * Stand-in for the Android support library (not served): the served SmartRefreshLayout 2.x kernel
 * was built against it. AndroidX's ViewCompat under its old name.
 */
public class ViewCompat extends androidx.core.view.ViewCompat {
}
