/*
 * Immutable holder for a menu item id, created afresh by Menu on each click.
 */
package android.view;

public class MenuItem
{
  public MenuItem(int id)
  {
    m_id = id;
  }

  private final int m_id;

  public int getItemId()
  {
    return m_id;
  }

}
