/*
 * Owns one GWT canvas inside the Android-style Canvas wrapper and relays lifecycle events from
 * SurfaceView to registered callbacks. onLoad reports creation; onResize resizes the element and
 * its drawing space and then reports the new size; onUnload reports destruction. lockCanvas always
 * returns the same wrapper, and unlockCanvasAndPost does nothing, because drawing goes straight
 * onto the visible canvas.
 */
package android.view;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class SurfaceHolder
{
  private final Canvas m_canvasWrapper;

  public interface Callback
  {
    void surfaceCreated(SurfaceHolder surfaceHolder);

    void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height);

    void surfaceDestroyed(SurfaceHolder surfaceHolder);
  }

  public SurfaceHolder()
  {
    // createIfSupported yields null where the browser lacks canvas support.
    com.google.gwt.canvas.client.Canvas canvas = com.google.gwt.canvas.client.Canvas.createIfSupported();
    m_canvasWrapper = new Canvas(canvas);
  }

  /**
   * Callbacks run in registration order; one added after onLoad has fired never receives
   * surfaceCreated.
   */
  private final List<Callback> m_callbacks = new ArrayList<Callback>();

  // Called by widget onLoad()
  void onLoad()
  {
    for (Callback callback : m_callbacks)
      callback.surfaceCreated(this);
  }

  // Called by widget onUnload()
  void onUnload()
  {
    for (Callback callback : m_callbacks)
      callback.surfaceDestroyed(this);
  }

  public Canvas lockCanvas(Object dirty)
  {
    return m_canvasWrapper;
  }

  public void unlockCanvasAndPost(Canvas canvas)
  {
    // Nothing, as we directly draw on the canvas element
  }

  public void addCallback(Callback callback)
  {
    m_callbacks.add(callback);
  }

  // Called by widget onResize()
  void onResize(int newWidth, int newHeight)
  {
    // CSS size sets the displayed size and coordinate space sets the pixel resolution, so matching
    // values keep one drawing unit per CSS pixel. Setting the coordinate space also clears the
    // canvas, so callbacks must redraw.
    m_canvasWrapper.canvas().setSize(newWidth + "px", newHeight + "px");
    // Call setSize() before setCoordinateSpaceHeight/Width()
    m_canvasWrapper.canvas().setCoordinateSpaceHeight(newHeight);
    m_canvasWrapper.canvas().setCoordinateSpaceWidth(newWidth);

    // Format is always passed as 0.
    for (Callback callback : m_callbacks)
      callback.surfaceChanged(this, 0, newWidth, newHeight);
  }

}
