/*
 * Visibility constants; TextView treats only VISIBLE as shown.
 */
package android.view;

public class View
{
  public static final int VISIBLE = 1;
  public static final int INVISIBLE = 2;
  public static final int GONE = 3;
}
