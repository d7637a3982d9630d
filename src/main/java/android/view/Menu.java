/*
 * Builds a GWT menu bar attached to the page root. Each add call creates one item whose label
 * comes from Strings by resource id, and whose click forwards the item id to the callback set in
 * init. Clicks made while no callback is set are ignored.
 */
package android.view;

import android.gen.Strings;

import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.MenuBar;
import com.google.gwt.user.client.ui.RootPanel;

public class Menu
{
  private final MenuBar m_menuBar = new MenuBar();
  private IMenuCallback m_callback;

  public void init(IMenuCallback callback)
  {
    m_callback = callback;
    m_menuBar.addStyleName("eg-MenuItem");
    RootPanel.get().add(m_menuBar);
  }

  public int getMenuHeight()
  {
    return m_menuBar.getOffsetHeight();
  }

  public void add(int groupId, final int itemId, int order, int resId)
  {
    Command command = new Command()
    {
      public void execute()
      {
        if (m_callback != null)
          m_callback.onOptionsItemSelected(new MenuItem(itemId));
      }
    };

    // Only itemId and resId are used; groupId and order have no effect, so items appear in call
    // order.
    m_menuBar.addItem(Strings.getString(resId), command);
  }
}
