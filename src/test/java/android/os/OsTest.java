/*
 * Checks that a Handler delivers a sent message to handleMessage before sendMessage returns, and
 * that a Bundle returns each stored value by its key in boxed form, giving null for a key that was
 * never put.
 */
package android.os;

import com.google.gwt.junit.client.GWTTestCase;

public class OsTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "android.Android";
	}

	public void testHandler() {
		final Message[] handled = new Message[1];
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				handled[0] = msg;
			}
		};
		Message message = handler.obtainMessage();
		assertTrue(handler.sendMessage(message));
		// The same instance has already arrived, which shows that delivery is synchronous.
		assertSame(message, handled[0]);
	}

	public void testBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("name", "ship");
		bundle.putInt("lives", 3);
		bundle.putDouble("speed", 1.5);
		assertEquals("ship", bundle.getString("name"));
		assertEquals(Integer.valueOf(3), bundle.getInt("lives"));
		assertEquals(Double.valueOf(1.5), bundle.getDouble("speed"));
		// A missing key gives null, not 0.
		assertNull(bundle.getInt("score"));
	}
}
