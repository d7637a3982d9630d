/*
 * Receives menu selections from Menu, which passes a MenuItem carrying the chosen item id.
 */
package android.view;

public interface IMenuCallback
{
  boolean onOptionsItemSelected(MenuItem item);
}
