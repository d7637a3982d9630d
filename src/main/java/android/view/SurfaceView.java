/*
 * Hosts the SurfaceHolder's canvas in a GWT panel and turns browser events into Android-style
 * callbacks. getHolder lazily creates the holder and adds its canvas as the panel's child. onLoad
 * then registers key, focus and blur handlers on that canvas plus a window resize handler, tells
 * the holder it loaded, and pushes the initial size. Subclasses override onKeyDown, onKeyUp and
 * onWindowFocusChanged, whose default bodies do nothing. onUnload removes every registration
 * before notifying the holder.
 */
package android.view;

import android.graphics.Canvas;

import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.FocusWidget;
import com.google.gwt.user.client.ui.SimplePanel;

public class SurfaceView extends SimplePanel
{
  private SurfaceHolder m_surfaceHolder;

  private HandlerRegistration m_keyDownHandler;
  private HandlerRegistration m_keyUpHandler;
  private HandlerRegistration m_focusHandler;
  private HandlerRegistration m_blurHandler;
  private HandlerRegistration m_resizeHandler;

  public SurfaceHolder getHolder()
  {
    // Lazy creation makes every later call, including getWidgetForHandler, share one holder and
    // one canvas, which is the panel's single child.
    if (m_surfaceHolder == null)
    {
      m_surfaceHolder = new SurfaceHolder();

      Canvas canvas = m_surfaceHolder.lockCanvas(null);
      this.add(canvas.canvas());
    }
    return m_surfaceHolder;
  }

  private FocusWidget getWidgetForHandler()
  {
    // Each call goes through getHolder, so the first call also creates and attaches the canvas.
    return getHolder().lockCanvas(null).canvas();
  }

  /**
   * The handlers below ignore this return value, so returning true does not stop the browser
   * event.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return false;
  }

  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    return false;
  }

  public void onWindowFocusChanged(boolean hasWindowFocus)
  {
  }

  /**
   * Ignores its argument.
   */
  public void setFocusable(boolean focusable)
  {
  }

  @Override
  protected void onLoad()
  {
    super.onLoad();

    m_keyDownHandler = getWidgetForHandler().addKeyDownHandler(new KeyDownHandler()
    {
      public void onKeyDown(KeyDownEvent event)
      {
        // Passes the native key code, so it compares directly with KeyEvent constants such as
        // KEYCODE_DPAD_UP (38).
        SurfaceView.this.onKeyDown(event.getNativeKeyCode(), new KeyEvent(event));
      }
    });

    m_keyUpHandler = getWidgetForHandler().addKeyUpHandler(new KeyUpHandler()
    {
      public void onKeyUp(KeyUpEvent event)
      {
        SurfaceView.this.onKeyUp(event.getNativeKeyCode(), new KeyEvent(event));
      }
    });

    m_focusHandler = getWidgetForHandler().addFocusHandler(new FocusHandler()
    {
      public void onFocus(FocusEvent event)
      {
        SurfaceView.this.onWindowFocusChanged(true);
      }
    });

    m_blurHandler = getWidgetForHandler().addBlurHandler(new BlurHandler()
    {
      public void onBlur(BlurEvent event)
      {
        SurfaceView.this.onWindowFocusChanged(false);
      }
    });

    // Listens on the browser window rather than the panel, so it fires only when the window
    // resizes; the panel's offset size is read at that moment.
    m_resizeHandler = com.google.gwt.user.client.Window.addResizeHandler(new ResizeHandler()
    {
      @Override
      public void onResize(ResizeEvent event)
      {
        int height = SurfaceView.this.getOffsetHeight();
        int width = SurfaceView.this.getOffsetWidth();

        // Offset sizes are 0 while the panel isn't displayed, which would set the canvas to 0 by
        // 0.
        SurfaceView.this.getHolder().onResize(width, height);
      }
    });

    // Notify the surfaceHolder
    getHolder().onLoad();

    // Set initial size
    int height = getOffsetHeight();
    int width = getOffsetWidth();

    // Pushes the starting size, so callbacks get surfaceChanged right after surfaceCreated without
    // waiting for a window resize.
    SurfaceView.this.getHolder().onResize(width, height);
  }

  @Override
  protected void onUnload()
  {
    // Relies on onLoad having set these; removing them before notifying the holder keeps input
    // from arriving after surfaceDestroyed.
    m_keyDownHandler.removeHandler();
    m_keyUpHandler.removeHandler();
    m_focusHandler.removeHandler();
    m_blurHandler.removeHandler();
    m_resizeHandler.removeHandler();

    // Notify the surfaceHolder
    getHolder().onUnload();

    // Runs last, so the holder is notified while the widget is still attached.
    super.onUnload();
  }

}
