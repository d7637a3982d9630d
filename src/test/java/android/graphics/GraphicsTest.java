/*
 * Checks drawables, bitmaps and Canvas drawing by reading single pixels back from a GWT canvas as
 * "r,g,b,a" strings. The drawing tests register the small blue image through TestPage and wait for
 * Drawables.loadImages to report it loaded before they draw; a drawable that is registered but not
 * yet loaded reads as null. Filled and stroked rectangles, a scaled bitmap and a turned line are
 * then drawn, and each edge is probed one pixel inside and one pixel outside.
 */
package android.graphics;

import android.TestPage;
import android.content.Context;
import android.content.res.Resources;
import android.gen.Drawables;
import android.graphics.drawable.Drawable;

import com.google.gwt.canvas.dom.client.CanvasPixelArray;
import com.google.gwt.junit.client.GWTTestCase;

public class GraphicsTest extends GWTTestCase {

	private static final int BLUE = 40;
	private static final int NEVER_LOADED = 41;

	private static final String OPAQUE_BLUE = "0,0,255,255";
	private static final String OPAQUE_RED = "255,0,0,255";
	/**
	 * Fully transparent, the value of a pixel that no drawing reached.
	 */
	private static final String NOTHING = "0,0,0,0";

	@Override
	public String getModuleName() {
		return "android.Android";
	}

	private static Canvas newCanvas(int width, int height) {
		com.google.gwt.canvas.client.Canvas canvas = com.google.gwt.canvas.client.Canvas.createIfSupported();
		// Sets the coordinate space explicitly so that one drawing unit is one readable pixel.
		canvas.setCoordinateSpaceWidth(width);
		canvas.setCoordinateSpaceHeight(height);
		return new Canvas(canvas);
	}

	private static String pixel(Canvas canvas, int x, int y) {
		// Reads a 1 by 1 region at (x, y); its four values are red, green, blue and alpha, each
		// from 0 to 255.
		CanvasPixelArray data = canvas.canvas().getContext2d().getImageData(x, y, 1, 1).getData();
		return data.get(0) + "," + data.get(1) + "," + data.get(2) + "," + data.get(3);
	}

	/**
	 * Registers the blue image and runs then once it has loaded; then finishes the test.
	 */
	private void loadBlue(final Runnable then) {
		TestPage.addDrawable(BLUE);
		delayTestFinish(10000);
		Drawables.instance().loadImages(new Runnable() {
			@Override
			public void run() {
				then.run();
				finishTest();
			}
		});
	}

	public void testDrawables() {
		final Resources resources = Context.instance().getResources();
		TestPage.addDrawable(NEVER_LOADED);
		// Until its image has loaded a drawable is null.
		assertNull(resources.getDrawable(NEVER_LOADED));
		assertNull(BitmapFactory.decodeResource(resources, NEVER_LOADED));
		loadBlue(new Runnable() {
			@Override
			public void run() {
				Drawable drawable = resources.getDrawable(BLUE);
				assertEquals(4, drawable.getIntrinsicWidth());
				assertEquals(2, drawable.getIntrinsicHeight());

				Canvas canvas = newCanvas(20, 20);
				// The 4 by 2 image scaled to 10 by 6 and drawn at the origin covers x 0 to 9 and y
				// 0 to 5, hence the probes at 9, 10 and 6.
				Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, BLUE), 10, 6, true);
				bitmap.draw(canvas);
				assertEquals(OPAQUE_BLUE, pixel(canvas, 9, 5));
				assertEquals(NOTHING, pixel(canvas, 10, 5));
				assertEquals(NOTHING, pixel(canvas, 9, 6));

				// Right and bottom are exclusive: this covers x 12 to 15 and y 14 to 19, which the
				// probes at 15, 19 and 16 check.
				drawable.setBounds(12, 14, 16, 20);
				drawable.draw(canvas);
				assertEquals(OPAQUE_BLUE, pixel(canvas, 12, 14));
				assertEquals(OPAQUE_BLUE, pixel(canvas, 15, 19));
				assertEquals(NOTHING, pixel(canvas, 16, 19));
			}
		});
	}

	public void testDrawing() {
		loadBlue(new Runnable() {
			@Override
			public void run() {
				Canvas canvas = newCanvas(100, 100);
				Paint paint = new Paint();
				paint.setARGB(255, 255, 0, 0);

				// The bitmap is stretched over the whole canvas.
				canvas.drawBitmap(Context.instance().getResources().getDrawable(BLUE), 0, 0, paint);
				assertEquals(OPAQUE_BLUE, pixel(canvas, 0, 0));
				assertEquals(OPAQUE_BLUE, pixel(canvas, 99, 99));

				canvas.drawRect(rect(5, 5, 20, 20), paint);
				assertEquals(OPAQUE_RED, pixel(canvas, 5, 5));
				assertEquals(OPAQUE_RED, pixel(canvas, 19, 19));
				// The fill covers 5 to 19 in each direction, so (20, 20) keeps the blue
				// background.
				assertEquals(OPAQUE_BLUE, pixel(canvas, 20, 20));

				// Stroked, only the edge takes the colour, one unit wide as the canvas starts.
				paint.setStyle(Paint.STROKE);
				// Half-unit edges centre the one-unit stroke on pixel columns and rows 30 and 69,
				// so it fills them exactly.
				canvas.drawRect(rect(30.5f, 30.5f, 69.5f, 69.5f), paint);
				assertEquals(OPAQUE_RED, pixel(canvas, 30, 50));
				assertEquals(OPAQUE_RED, pixel(canvas, 50, 69));
				// The inside of a stroked rectangle keeps the background.
				assertEquals(OPAQUE_BLUE, pixel(canvas, 50, 50));

				// A quarter turn about (50, 50) makes a line 6 wide along y = 90 stand along x = 10.
				// HtmlUnit's canvas keeps the turn and the line width through restore, so what restore
				// brings back can't be read here.
				canvas.save();
				canvas.rotate(90, 50, 50);
				paint.setStrokeWidth(6);
				canvas.drawLine(10, 90, 90, 90, paint);
				canvas.restore();
				// After the turn the line stands along x = 10 and is 6 wide, covering x 7 to 13,
				// so x 8 and 11 are red and x 5 is not.
				assertEquals(OPAQUE_RED, pixel(canvas, 8, 50));
				assertEquals(OPAQUE_RED, pixel(canvas, 11, 50));
				assertEquals(OPAQUE_BLUE, pixel(canvas, 5, 50));
				// Nothing is drawn where the line would lie without the turn.
				assertEquals(OPAQUE_BLUE, pixel(canvas, 50, 90));

			}
		});
	}

	/**
	 * Builds a RectF from its four edges, because RectF has no constructor that takes them.
	 */
	private static RectF rect(float left, float top, float right, float bottom) {
		RectF rect = new RectF();
		rect.left = left;
		rect.top = top;
		rect.right = right;
		rect.bottom = bottom;
		return rect;
	}
}
