/*
 * Draws a filled rectangle and a line turned 30 degrees about its centre over a background scaled
 * to the surface, and moves both with the arrow keys. The holder calls surfaceCreated, which
 * decodes the background, and then surfaceChanged, which scales it to the surface size and draws;
 * the order matters because scaling reads the decoded bitmap. Each handled key shifts the position
 * by STEP, writes the key's name into the text given by setTextView, so that must be set before a
 * key arrives, and then redraws.
 */
package example.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

/**
 * Draws a rectangle and a turned line over the background; the arrow keys move them.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Pixels moved per arrow key press.
	 */
	private static final int STEP = 10;

	private final Paint m_rectPaint = new Paint();
	private final Paint m_linePaint = new Paint();
	private Bitmap m_background;
	private TextView m_text;
	/**
	 * Top-left corner of the rectangle; the place of the line is derived from it.
	 */
	private int m_x = 60;
	private int m_y = 60;

	public GameView() {
		getHolder().addCallback(this);
		m_rectPaint.setARGB(255, 240, 160, 40);
		m_linePaint.setARGB(255, 250, 250, 250);
		m_linePaint.setStrokeWidth(4);
	}

	public void setTextView(TextView text) {
		m_text = text;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		m_background = BitmapFactory.decodeResource(Context.instance().getResources(),
			ExampleActivity.DRAWABLE_BACKGROUND);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Scaled to the width and height the holder reports, so drawing it at the origin covers
		// the whole surface.
		m_background = Bitmap.createScaledBitmap(m_background, width, height, true);
		draw();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		String name;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			m_x -= STEP;
			name = "left";
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			m_x += STEP;
			name = "right";
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			m_y -= STEP;
			name = "up";
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			m_y += STEP;
			name = "down";
			break;
		default:
			// Other keys return false to leave them to default handling, and nothing is redrawn or
			// written.
			return false;
		}
		// For example, a left press shows "Last key: left".
		m_text.setText("Last key: " + name);
		draw();
		return true;
	}

	private void draw() {
		SurfaceHolder holder = getHolder();
		// A null region locks the whole surface, so each frame repaints everything, starting with
		// the background.
		Canvas canvas = holder.lockCanvas(null);
		m_background.draw(canvas);

		RectF rect = new RectF();
		rect.left = m_x;
		rect.top = m_y;
		// The rectangle is 80 by 50; from the start at (60, 60) it spans 60 to 140 across and 60
		// to 110 down, and one left press moves it to 50 to 130.
		rect.right = m_x + 80;
		rect.bottom = m_y + 50;
		canvas.drawRect(rect, m_rectPaint);

		canvas.save();
		// Turns by 30 degrees about the rectangle's centre, which lies 40 across and 25 down from
		// its corner.
		canvas.rotate(30, m_x + 40, m_y + 25);
		// The line passes through that centre and is 120 long, reaching 20 past each side of the
		// rectangle before the turn.
		canvas.drawLine(m_x - 20, m_y + 25, m_x + 100, m_y + 25, m_linePaint);
		// Undoes the turn, so the next frame's background and rectangle are drawn unrotated.
		canvas.restore();

		// Posts the finished frame to the surface and releases the lock taken above.
		holder.unlockCanvasAndPost(canvas);
	}
}
