/*
 * Wraps a browser image element so it can be placed and painted like an Android drawable. Callers
 * read the image's natural size, set a bounding rectangle with setBounds, then call draw, which
 * hands the element and the stored edges to Canvas.drawBitmap. The four edge fields are the state
 * shared by setBounds, the accessors and draw.
 */
package android.graphics.drawable;

import android.graphics.Canvas;

import com.google.gwt.dom.client.ImageElement;

public class Drawable
{
  // --------------------------------------------------------------------------
  /**
   * @return the right
   */
  public int right()
  {
    return m_right;
  }

  // --------------------------------------------------------------------------
  /**
   * @return the bottom
   */
  public int bottom()
  {
    return m_bottom;
  }

  // --------------------------------------------------------------------------
  /**
   * @return the left
   */
  public int left()
  {
    return m_left;
  }

  // --------------------------------------------------------------------------
  /**
   * @return the top
   */
  public int top()
  {
    return m_top;
  }

  // --------------------------------------------------------------------------
  /**
   * @return the imageElement
   */
  public ImageElement imageElement()
  {
    return m_imageElement;
  }

  /**
   * Edges stay zero until setBounds runs, so draw before then passes the rectangle (0, 0, 0, 0).
   */
  private int m_left;
  private int m_top;
  private int m_right;
  private int m_bottom;
  private final ImageElement m_imageElement;

  // --------------------------------------------------------------------------
  public Drawable(ImageElement imageElement)
  {
    m_imageElement = imageElement;
  }
  
  // --------------------------------------------------------------------------
  public int getIntrinsicWidth()
  {
    // Natural size is read from the element on each call rather than stored.
    return m_imageElement.getWidth();
  }
  
  // --------------------------------------------------------------------------
  public int getIntrinsicHeight()
  {
    return m_imageElement.getHeight();
  }

  // --------------------------------------------------------------------------
  public void setBounds(int left, int top, int right, int bottom)
  {
    m_left = left;
    m_top = top;
    m_right = right;
    m_bottom = bottom;
  }

  // --------------------------------------------------------------------------
  public void draw(Canvas canvas)
  {
    // Passes the raw edge values rather than a width and height, so bounds (10, 20, 60, 80) reach
    // drawBitmap as 10, 20, 60, 80.
    canvas.drawBitmap(m_imageElement, m_left, m_top, m_right, m_bottom);
  }
}
