/*
 * Static registry mapping string resource ids to text; addString replaces any earlier text for the
 * same id, and getString gives null for an unknown id.
 */
package android.gen;

import java.util.HashMap;
import java.util.Map;

public class Strings {
	
	private static Strings s_instance = new Strings();

	private Map<Integer, String> m_stringHolder = new HashMap<Integer, String>();
	
	private Strings() {
		
	}
	
	public static void addString(int id, String string) {
		s_instance.m_stringHolder.put(id, string);
	}
	
	public static String getString(int id) {
		return s_instance.m_stringHolder.get(id);
	}
}
