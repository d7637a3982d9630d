/*
 * Holds the colour, stroke width and FILL or STROKE style that Canvas reads when drawing. Defaults
 * are FILL and a width of 1; the colour stays null until setARGB, which builds it from red, green
 * and blue.
 */
package android.graphics;

import com.google.gwt.canvas.dom.client.CssColor;

public class Paint {

	public final static int FILL = 1;
	public final static int STROKE = 2;

	private CssColor m_cssColor;
	private float m_strokeWidth = 1;
	private int m_style = FILL;
	
	public Paint() {
	}
	
	public void setAntiAlias(boolean value) {
		// for now do nothing
	}

	public void setStrokeWidth(float strokeWidth) {
		m_strokeWidth = strokeWidth;
	}
	
	/**
	 * FILL or STROKE, read by Canvas.drawRect.
	 */
	public void setStyle(int style) {
		m_style = style;
	}
	
	public float getStrokeWidth() {
		return m_strokeWidth;
	}
	
	public void setARGB(int alpha, int red, int green, int blue) {
		m_cssColor = CssColor.make(red, green, blue);
	}
	
	public CssColor cssColor() {
		return m_cssColor;
	}
	
	public int style() {
		return m_style;
	}
}
