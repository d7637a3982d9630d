/*
 * Process-wide singleton whose single Resources object is returned to every caller of
 * getResources.
 */
package android.content;

import android.content.res.Resources;

public class Context {

	private final static Context s_instance = new Context();
	public static Context instance() {
		return s_instance;
	}
	
	private final Resources m_res = new Resources();
	
	public Resources getResources() {
		return m_res;
	}
}
