/*
 * Wraps a GWT canvas and its 2D context behind Android-style drawing calls. Colours and stroke
 * width come from the Paint. save and restore pass through to the context, so a rotate between
 * them is undone by restore.
 */
package android.graphics;

import android.graphics.drawable.Drawable;

import com.google.gwt.canvas.dom.client.Context2d;
import com.google.gwt.dom.client.ImageElement;

public class Canvas {

	private final Context2d m_context;
	private final com.google.gwt.canvas.client.Canvas m_canvas;
	
	public com.google.gwt.canvas.client.Canvas canvas() {
		return m_canvas;
	}
	
	public Canvas(com.google.gwt.canvas.client.Canvas canvas) {
		m_canvas = canvas;
		m_context = canvas.getContext2d();
	}
	
	public void drawBitmap(Drawable image, int dx, int dy, Paint paint) {
		// Scales the image to the full canvas coordinate-space size, starting at dx, dy; the paint
		// is not read.
		m_context.drawImage(image.imageElement(), dx, dy, m_canvas.getCoordinateSpaceWidth(), m_canvas.getCoordinateSpaceHeight());
	}

	public void drawRect(RectF rect, Paint paint) {
		// Any style other than STROKE fills.
		if (paint.style() == Paint.STROKE) {
			m_context.setStrokeStyle(paint.cssColor());
			m_context.strokeRect(rect.left, rect.top, rect.width(), rect.height());
		}
		else {
			m_context.setFillStyle(paint.cssColor());
			m_context.fillRect(rect.left, rect.top, rect.width(), rect.height());
		}
	}

	public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
		m_context.beginPath();
		
		m_context.setStrokeStyle(paint.cssColor());
		m_context.setLineWidth(paint.getStrokeWidth());
		
		m_context.moveTo(startX, startY);
		m_context.lineTo(stopX, stopY);
		
		m_context.closePath();
		m_context.stroke();
	}

	public void save() {
		m_context.save();
	}

	public void restore() {
		m_context.restore();
	}

	public void rotate(float degrees, float px, float py) {
		m_context.translate(px, py);
		// Degrees become radians, so 90 gives PI/2; the translations before and after make the
		// turn pivot about (px, py).
		m_context.rotate(degrees * Math.PI / 180);
		m_context.translate(-px, -py);
	}

	public void drawBitmap(ImageElement image, int left, int top,
			int right, int bottom) {
		// Edges become a size: left 10 and right 50 draw the image 40 wide.
		m_context.drawImage(image, left, top, (right - left), (bottom - top));
	}
}
