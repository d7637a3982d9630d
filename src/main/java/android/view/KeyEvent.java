/*
 * Wraps a GWT key event so key handlers get an Android-style object, with key-code constants
 * compared against browser native key codes.
 */
package android.view;

import com.google.gwt.event.dom.client.KeyCodeEvent;

public class KeyEvent
{
  public static final int KEYCODE_DPAD_UP = 38;
  public static final int KEYCODE_DPAD_DOWN = 40;

  public static final int KEYCODE_Q = 81;
  public static final int KEYCODE_S = 83;
  public static final int KEYCODE_W = 87;

  public static final int KEYCODE_DPAD_CENTER = 16;
  public static final int KEYCODE_SPACE = 32;

  public static final int KEYCODE_DPAD_LEFT = 37;
  public static final int KEYCODE_DPAD_RIGHT = 39;

  /**
   * @return the event
   */
  public KeyCodeEvent<?> event()
  {
    return m_event;
  }

  /**
   * Keeps the originating GWT event, exposed through event(), for handlers that need more than the
   * key code.
   */
  private final KeyCodeEvent<?> m_event;

  public KeyEvent(KeyCodeEvent<?> event)
  {
    super();
    m_event = event;
  }

}
