package android;

import android.gen.Drawables;

import com.google.gwt.user.client.ui.Image;

/**
 * Test helpers that act as the browser does: an image registered that is still to load, and the
 * window resized.
 */
public class TestPage {

	/**
	 * A 4 by 2 opaque blue PNG.
	 */
	public static final String BLUE_PNG = "data:image/png;base64,"
		+ "iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAIAAADwyuo0AAAAD0lEQVR42mNgYPiPhJA4AF+6B/nwq1KlAAAAAElFTkSuQmCC";

	/**
	 * Registers a new image under id, so that the next loadImages gets its load event.
	 */
	public static Image addDrawable(int id) {
		Image image = new Image(BLUE_PNG);
		Drawables.addDrawable(id, image);
		return image;
	}

	/**
	 * Gives the window a new size and fires its resize event.
	 */
	public static native void resizeWindow(int width, int height) /*-{
		$wnd.innerWidth = width;
		$wnd.innerHeight = height;
		var event = $doc.createEvent('HTMLEvents');
		event.initEvent('resize', false, false);
		$wnd.dispatchEvent(event);
	}-*/;
}
