package android.support.v4.content;

/**
 * Stand-in for the Android support library (not served): the served SmartRefreshLayout 2.x kernel
 * was built against it. AndroidX's ContextCompat under its old name.
 */
public class ContextCompat extends androidx.core.content.ContextCompat {
}
