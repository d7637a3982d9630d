/*
 * Resource lookups by id that delegate to the static Drawables and Strings registries; getText and
 * getString do the same lookup.
 */
package android.content.res;

import android.gen.Drawables;
import android.gen.Strings;
import android.graphics.drawable.Drawable;

public class Resources {

	public Drawable getDrawable(int id) {
		return Drawables.getDrawable(id);
	}
	
	public String getText(int id) {
		return Strings.getString(id);
	}
	
	public String getString(int id) {
		return Strings.getString(id);
	}
}
