/*
 * Label that maps Android visibility codes to GWT visibility: VISIBLE shows it, while INVISIBLE
 * and GONE both hide it.
 */
package android.widget;

import android.view.View;

import com.google.gwt.user.client.ui.Label;

public class TextView extends Label
{
  public void setVisibility(int visibility)
  {
    this.setVisible(visibility == View.VISIBLE);
  }

}
