/*
 * Wraps the loaded drawable for an id in a new Bitmap, or gives null when none has loaded.
 */
package android.graphics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class BitmapFactory {

	public static Bitmap decodeResource(Resources res, int id) {
		Drawable d = res.getDrawable(id);
		return d != null ? new Bitmap(d) : null;
	}
}
