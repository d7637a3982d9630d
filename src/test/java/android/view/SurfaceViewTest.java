/*
 * Checks that SurfaceView ties its holder callbacks to the widget's time on the page and passes
 * DOM events on its canvas to Android-style methods. A TestSurface records each callback as a
 * string, which takeCalls hands back and clears, so each step's calls are checked on their own.
 * Attaching gives created then changed, a window resize gives changed only while attached, and
 * removing gives destroyed. Focus, key and blur events become focus and key callbacks that carry
 * the DOM key code.
 */
package android.view;

import android.TestPage;

import com.google.gwt.dom.client.Document;
import com.google.gwt.event.dom.client.DomEvent;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SurfaceViewTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "android.Android";
	}

	/**
	 * An app's surface: it records the callbacks, keys and focus changes it gets.
	 */
	private static class TestSurface extends SurfaceView implements SurfaceHolder.Callback {

		private final List<String> m_calls = new ArrayList<String>();

		TestSurface() {
			getHolder().addCallback(this);
		}

		@Override
		public void surfaceCreated(SurfaceHolder surfaceHolder) {
			m_calls.add("created");
		}

		@Override
		public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
			// On every change, the canvas's coordinate size must equal the width and height
			// passed, and the widget's width must match too.
			com.google.gwt.canvas.client.Canvas canvas = surfaceHolder.lockCanvas(null).canvas();
			assertEquals(width, canvas.getCoordinateSpaceWidth());
			assertEquals(height, canvas.getCoordinateSpaceHeight());
			assertEquals(width, getOffsetWidth());
			m_calls.add("changed");
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
			m_calls.add("destroyed");
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			m_calls.add("down " + keyCode);
			return true;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			m_calls.add("up " + keyCode);
			return true;
		}

		@Override
		public void onWindowFocusChanged(boolean hasWindowFocus) {
			m_calls.add("focus " + hasWindowFocus);
		}

		/**
		 * Returns the calls recorded so far and forgets them.
		 */
		List<String> takeCalls() {
			// Copied before clearing, so the returned list is not emptied along with m_calls.
			List<String> calls = new ArrayList<String>(m_calls);
			m_calls.clear();
			return calls;
		}
	}

	private static void resizeWindow() {
		// Grows the window by 10 each way, so every call is a real change of size.
		TestPage.resizeWindow(Window.getClientWidth() + 10, Window.getClientHeight() + 10);
	}

	public void testSurfaceLife() {
		TestSurface surface = new TestSurface();
		// A fixed width gives surfaceChanged's width check a known value of 120.
		surface.setWidth("120px");
		RootPanel.get().add(surface);
		assertEquals(Arrays.asList("created", "changed"), surface.takeCalls());
		resizeWindow();
		assertEquals(Arrays.asList("changed"), surface.takeCalls());

		RootPanel.get().remove(surface);
		assertEquals(Arrays.asList("destroyed"), surface.takeCalls());
		resizeWindow();
		// While detached, a resize reaches no callback.
		assertEquals(Arrays.asList(), surface.takeCalls());

		// Attaching again restarts the cycle with a fresh created.
		RootPanel.get().add(surface);
		assertEquals(Arrays.asList("created", "changed"), surface.takeCalls());
		resizeWindow();
		assertEquals(Arrays.asList("changed"), surface.takeCalls());
		RootPanel.get().remove(surface);
	}

	public void testKeysAndFocus() {
		TestSurface surface = new TestSurface();
		RootPanel.get().add(surface);
		// Drops created and changed, so only the event calls remain to be checked.
		surface.takeCalls();
		com.google.gwt.canvas.client.Canvas canvas = surface.getHolder().lockCanvas(null).canvas();

		DomEvent.fireNativeEvent(Document.get().createFocusEvent(), canvas);
		DomEvent.fireNativeEvent(Document.get().createKeyDownEvent(false, false, false, false,
			KeyEvent.KEYCODE_DPAD_LEFT), canvas);
		DomEvent.fireNativeEvent(Document.get().createKeyUpEvent(false, false, false, false,
			KeyEvent.KEYCODE_DPAD_LEFT), canvas);
		DomEvent.fireNativeEvent(Document.get().createBlurEvent(), canvas);
		// 37 is KEYCODE_DPAD_LEFT as the DOM event carries it, and focus and blur arrive as true
		// and false.
		assertEquals(Arrays.asList("focus true", "down 37", "up 37", "focus false"), surface.takeCalls());
		RootPanel.get().remove(surface);
	}
}
