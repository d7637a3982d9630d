/*
 * Checks the activity base class in a browser. Each test registers a layout under its own id and
 * starts a recording TestActivity through start. It then runs its checks only once the registered
 * drawable has loaded, because the activity's start waits for that load. The checks cover the
 * order of lifecycle calls, the size given to the root panel with and without a menu, choosing a
 * menu item by a click, finding views by id, and looking up strings. Because the start is
 * asynchronous, start keeps the test open with delayTestFinish, and each check ends it with
 * finishTest.
 */
package android.app;

import android.TestPage;
import android.content.Context;
import android.content.res.Resources;
import android.gen.Layout;
import android.gen.Layout.WidgetWrapper;
import android.gen.Strings;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.core.client.Scheduler.ScheduledCommand;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.LoadEvent;
import com.google.gwt.event.dom.client.LoadHandler;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityTest extends GWTTestCase {

	private static final int ROOT = 1;
	private static final int PANEL = 2;
	private static final int TEXT = 3;
	private static final int STRING_SHOW = 10;
	private static final int STRING_HIDE = 11;
	private static final int ITEM_SHOW = 20;
	private static final int ITEM_HIDE = 21;
	private static final int DRAWABLE = 30;

	@Override
	public String getModuleName() {
		return "android.Android";
	}

	/**
	 * An app's activity: it records the calls it gets, shows its layout and fills its menu.
	 */
	private static class TestActivity extends Activity {

		/**
		 * Id of the layout that onCreate shows.
		 */
		private final int m_layout;
		/**
		 * Returned by onCreateOptionsMenu; the tests with and without a menu show that it decides
		 * whether the menu bar takes height from the root.
		 */
		private final boolean m_showMenu;
		/**
		 * Names of the callbacks in the order they arrive, compared against fixed lists.
		 */
		private final List<String> m_calls = new ArrayList<String>();
		private Menu m_menu;
		/**
		 * Whether the drawable could already be read when onCreate ran.
		 */
		private boolean m_drawableOnCreate;
		private int m_selected;

		TestActivity(int layout, boolean showMenu) {
			m_layout = layout;
			m_showMenu = showMenu;
		}

		@Override
		public void onModuleLoaded() {
			m_calls.add("loaded");
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			m_calls.add("create");
			// getDrawable gives null until the image has loaded, so true here shows that create
			// came after the load.
			m_drawableOnCreate = Context.instance().getResources().getDrawable(DRAWABLE) != null;
			setContentView(m_layout);
		}

		@Override
		protected void onStart() {
			m_calls.add("start");
		}

		@Override
		protected void onResume() {
			m_calls.add("resume");
		}

		@Override
		protected void onPause() {
			m_calls.add("pause");
		}

		@Override
		protected void onStop() {
			m_calls.add("stop");
		}

		@Override
		protected void onDestroy() {
			m_calls.add("destroy");
		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			m_calls.add("menu");
			m_menu = menu;
			menu.add(0, ITEM_SHOW, 0, STRING_SHOW);
			menu.add(0, ITEM_HIDE, 1, STRING_HIDE);
			// Both items are added either way; only the return value differs between activities.
			return m_showMenu;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			m_selected = item.getItemId();
			return true;
		}
	}

	/**
	 * Registers a layout with a root panel holding a panel with a text; returns the root.
	 */
	private static FlowPanel addLayout(int layoutId) {
		// The nesting is root, then panel, then text, and the wrappers below mirror it so that ids
		// resolve within the same tree.
		FlowPanel root = new FlowPanel();
		FlowPanel panel = new FlowPanel();
		TextView text = new TextView();
		root.add(panel);
		panel.add(text);

		WidgetWrapper rootWrapper = new WidgetWrapper(ROOT, root);
		WidgetWrapper panelWrapper = new WidgetWrapper(PANEL, panel);
		rootWrapper.add(panelWrapper);
		panelWrapper.add(new WidgetWrapper(TEXT, text));
		Layout.addLayout(layoutId, rootWrapper);
		return root;
	}

	/**
	 * Starts the activity as GWT does, with its layout, strings and a drawable that is still to
	 * load, and runs check once the start is over; check finishes the test.
	 */
	private void start(TestActivity activity, final Runnable check) {
		addLayout(activity.m_layout);
		Strings.addString(STRING_SHOW, "Show");
		Strings.addString(STRING_HIDE, "Hide");
		// A new Image on each call, so this test gets its own load event.
		Image image = TestPage.addDrawable(DRAWABLE);
		// Allows ten seconds for the image to load and the check to run; finishTest inside the
		// check ends the wait.
		delayTestFinish(10000);
		activity.onModuleLoad();
		// Added after the activity's own load handler, so it runs after the start.
		image.addLoadHandler(new LoadHandler() {
			@Override
			public void onLoad(LoadEvent event) {
				check.run();
			}
		});
	}

	public void testLifecycle() {
		// Each test uses its own layout id (200, 201, 202, 210).
		final TestActivity activity = new TestActivity(200, true);
		start(activity, new Runnable() {
			@Override
			public void run() {
				assertEquals(Arrays.asList("loaded", "create", "start", "resume", "menu"), activity.m_calls);
				assertTrue(activity.m_drawableOnCreate);
				int menuHeight = activity.m_menu.getMenuHeight();
				assertTrue(menuHeight > 0);

				// Margins, padding and a border width come off, with the body margins and the menu.
				int taken = 2 * 5 + 2 * 3 + 2 + 2 * 20;
				// taken is 10 + 6 + 2 + 40 = 58, so after the 800 by 600 resize below, the root is
				// 742 px wide and 542 px high less the menu height.
				Style style = Layout.getLayout(200).getElement().getStyle();
				assertEquals((Window.getClientHeight() - menuHeight - taken) + "px", style.getHeight());
				// The asserts that follow read the new size without waiting, so the resize must
				// set the root's size straight away.
				TestPage.resizeWindow(800, 600);
				assertEquals((800 - taken) + "px", style.getWidth());
				assertEquals((600 - menuHeight - taken) + "px", style.getHeight());

				// Calls the page's beforeunload handler, which drives pause, stop and destroy in
				// that order after the earlier calls.
				closeWindow();
				assertEquals(Arrays.asList("loaded", "create", "start", "resume", "menu", "pause", "stop",
					"destroy"), activity.m_calls);
				finishTest();
			}
		});
		// Runs before the check does, because the check waits for the image, so the sizes in the
		// check include these styles.
		Style style = Layout.getLayout(200).getElement().getStyle();
		style.setProperty("margin", "5px");
		style.setProperty("padding", "3px");
		style.setProperty("borderWidth", "2px");
		// Nothing runs before the drawable has loaded.
		assertTrue(activity.m_calls.isEmpty());
	}

	public void testRootSizeWithoutMenu() {
		start(new TestActivity(201, false), new Runnable() {
			@Override
			public void run() {
				Style style = Layout.getLayout(201).getElement().getStyle();
				// With no menu only the body margins of 20 on each side come off; for example, a
				// window 1000 wide gives 960px.
				assertEquals((Window.getClientWidth() - 2 * 20) + "px", style.getWidth());
				assertEquals((Window.getClientHeight() - 2 * 20) + "px", style.getHeight());
				finishTest();
			}
		});
	}

	public void testOptionsMenu() {
		final TestActivity activity = new TestActivity(202, true);
		start(activity, new Runnable() {
			@Override
			public void run() {
				// Two items, in the order of the add calls in onCreateOptionsMenu.
				NodeList<Element> items = lastMenuItems();
				assertEquals(2, items.getLength());
				assertEquals("Show", items.getItem(0).getInnerText());
				assertEquals("Hide", items.getItem(1).getInnerText());
				// Clicks the second item, Hide.
				items.getItem(1).dispatchEvent(Document.get().createClickEvent(1, 0, 0, 0, 0, false, false,
					false, false));
				// The menu bar runs the item's command once the click's event loop is over.
				Scheduler.get().scheduleDeferred(new ScheduledCommand() {
					@Override
					public void execute() {
						assertEquals(ITEM_HIDE, activity.m_selected);
						finishTest();
					}
				});
			}
		});
	}

	public void testLayouts() {
		// Runs synchronously without start: setContentView attaches the registered root directly,
		// with no image to wait for.
		FlowPanel root = addLayout(210);
		FlowPanel panel = (FlowPanel) root.getWidget(0);
		TextView text = (TextView) panel.getWidget(0);
		TestActivity activity = new TestActivity(210, false);
		activity.setContentView(210);
		assertTrue(root.isAttached());

		assertSame(text, activity.findViewById(TEXT));
		// The lookup searches below the given widget within layout 210, so starting from panel it
		// reaches text.
		assertSame(text, Layout.findWidgetById(panel, 210, TEXT));
		// PANEL lies above text rather than inside it, so a search starting from text finds
		// nothing.
		assertNull(Layout.findWidgetById(text, 210, PANEL));
		// An id that no wrapper carries gives null.
		assertNull(activity.findViewById(99));

		text.setVisibility(View.GONE);
		assertFalse(text.isVisible());
		text.setVisibility(View.VISIBLE);
		assertTrue(text.isVisible());
	}

	public void testStrings() {
		Strings.addString(12, "Hello");
		assertEquals("Hello", Strings.getString(12));
		// Strings, Activity.getText and the Resources getters all read the same entry.
		assertEquals("Hello", new TestActivity(0, false).getText(12));
		Resources resources = Context.instance().getResources();
		assertEquals("Hello", resources.getText(12));
		assertEquals("Hello", resources.getString(12));
		// An id that was never registered gives null rather than an exception.
		assertNull(resources.getString(13));
	}

	/**
	 * The items of the menu bar put on the page last.
	 */
	private static native NodeList<Element> lastMenuItems() /*-{
		var bars = $doc.getElementsByClassName('eg-MenuItem');
		return bars[bars.length - 1].getElementsByClassName('gwt-MenuItem');
	}-*/;

	/**
	 * Invokes the window's beforeunload handler directly, as the browser would when the page
	 * closes.
	 */
	private static native void closeWindow() /*-{
		$wnd.onbeforeunload();
	}-*/;
}
