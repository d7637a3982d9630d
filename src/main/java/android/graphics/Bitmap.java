package android.graphics;

import android.graphics.drawable.Drawable;

public class Bitmap extends Drawable {

	/**
	 * Shares the drawable's image element rather than holding its own pixels.
	 */
	public Bitmap(Drawable drawable) {
		super(drawable.imageElement());
	}
	
	/**
	 * Changes and returns the same bitmap: the top-left corner stays put and the size becomes
	 * width by height. filter is not used.
	 */
	public static Bitmap createScaledBitmap(Bitmap mBackgroundImage, int width, int height,
			boolean filter) {
		mBackgroundImage.setBounds(mBackgroundImage.left(), mBackgroundImage.top(), mBackgroundImage.left()+width, mBackgroundImage.top()+height);
		return mBackgroundImage;
	}

}
