/*
 * Holds one window feature flag, FEATURE_NO_TITLE, for Android-style callers.
 */
package android.view;

public class Window
{
  public static final int FEATURE_NO_TITLE = 1;
}
