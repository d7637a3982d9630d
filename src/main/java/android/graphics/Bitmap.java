/*
 * A Drawable sharing another drawable's image element; createScaledBitmap resets the given
 * bitmap's right and bottom bounds and returns that same object.
 */
package android.graphics;

import android.graphics.drawable.Drawable;

public class Bitmap extends Drawable {

	public Bitmap(Drawable drawable) {
		super(drawable.imageElement());
	}
	
	public static Bitmap createScaledBitmap(Bitmap bitmap, int width, int height,
			boolean filter) {
		bitmap.setBounds(bitmap.left(), bitmap.top(), bitmap.left()+width, bitmap.top()+height);
		return bitmap;
	}

}
