package android.graphics;

/**
 * Edges of a rectangle; width and height are derived from them.
 */
public class RectF {

	public float left;
	public float top;
	public float right;
	public float bottom;

	public float width() {
		return right - left;
	}

	public float height() {
		return bottom - top;
	}
}
