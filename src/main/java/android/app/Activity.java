/*
 * Adapts an Android-style activity lifecycle to a GWT entry point. When the module loads, it waits
 * for all registered images, then calls onModuleLoaded, onCreate, onStart and onResume. Next it
 * builds the options menu and sizes the root layout to the browser window, again on each resize.
 * Closing the window calls onPause, onStop and onDestroy. m_layoutId, set by setContentView, ties
 * the window sizing and findViewById to the layout being shown.
 */
package android.app;

import android.gen.Drawables;
import android.gen.Layout;
import android.gen.Strings;
import android.os.Bundle;
import android.view.IMenuCallback;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

public class Activity implements EntryPoint, IMenuCallback {

	/**
	 * Id of the layout passed to setContentView; it stays 0 until then, and setRootSizes and
	 * findViewById both look it up.
	 */
	private int m_layoutId;
	
	public void setContentView(int id) {
    	RootPanel.get().add(Layout.getLayout(id));
		m_layoutId = id;
	}

	private void setRootSizes(int width, int height) {
		final Widget rootLayout = Layout.getLayout(m_layoutId);
		if (rootLayout != null) {
			final Style rootStyle = rootLayout.getElement().getStyle();
			// Example: a width of 1000 with 10px left and right margins, no padding and a 1px
			// border gives 1000 - 10 - 10 - 1 - 40 = 939; the border width is subtracted only once
			// per axis.
			int widthAdj = width 
				- toIntOrZero(rootStyle.getMarginLeft())
				- toIntOrZero(rootStyle.getMarginRight())
				- toIntOrZero(rootStyle.getPaddingRight())
				- toIntOrZero(rootStyle.getPaddingLeft())
				- toIntOrZero(rootStyle.getBorderWidth())
				- 2 * /* auto body margin*/ 20;
			int heightAdj = height
				- toIntOrZero(rootStyle.getMarginTop())
				- toIntOrZero(rootStyle.getMarginBottom())
				- toIntOrZero(rootStyle.getPaddingTop())
				- toIntOrZero(rootStyle.getPaddingBottom())
				- toIntOrZero(rootStyle.getBorderWidth())
				- 2 * /* auto body margin*/ 20;
			rootLayout.setSize(widthAdj + "px", heightAdj + "px");
		}
	}
	
	/**
	 * Gives 0 for null, empty or non-integer text; a px value such as "10px" counts as 10.
	 */
	private static int toIntOrZero(String s) {
		int ret = 0;
		if (s != null && s.length() > 0) {
			try {
				ret = Integer.parseInt(s.replace("px", ""));
			}
			catch (NumberFormatException e) {
				// ignore
			}
		}
		return ret;
	}
	
	/**
	 * The null parent makes the search start at the root of the current layout tree; the result is
	 * null when no widget there has that id.
	 */
	public Widget findViewById(int id) {
		return Layout.findWidgetById(null, m_layoutId, id);
	}
	
	public String getText(int id) {
		return Strings.getString(id);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
	}
	
	protected void onStart() {
	}
	
	protected void onResume() {
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	}
	
	protected void onSaveInstanceState(Bundle outState) {
	}

	protected void onPause() {
	}


	protected void onStop() {
	}

	protected void onDestroy() {
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		return false;
	}
	
	public void onModuleLoaded() {
	}

	@Override
	public void onModuleLoad() {
		Drawables.instance().loadImages(new Runnable() {
			@Override
			public void run() {
				// 1. super load
				Activity.this.onModuleLoaded();

				// 2. onCreate
				Activity.this.onCreate(null);

				// 3. onStart
				Activity.this.onStart();
				
				// 4. onResume
				Activity.this.onResume();
				
				// 5. options menu
				final Menu menu = new Menu();
				// Subclasses return true to show the menu; the result is kept so that both the
				// resize handler and the first sizing reserve the menu height.
				final boolean showMenu = Activity.this.onCreateOptionsMenu(menu);
				if (showMenu) {
					menu.init(Activity.this);
				}
				
				// 6. resize handler
				Window.addResizeHandler(new ResizeHandler() {
					@Override
					public void onResize(ResizeEvent event) {
						int height = event.getHeight();
						if (showMenu) {
							height = height - menu.getMenuHeight();
						}
						Activity.this.setRootSizes(event.getWidth(), height);
					}
				});
				
				// This first sizing runs after onCreate, so the layout sized is the one set there
				// with setContentView.
				int height = Window.getClientHeight();
				if (showMenu) {
					height = height - menu.getMenuHeight();
				}
				Activity.this.setRootSizes(Window.getClientWidth(), height);
			}
		});
		
		// Registered at once rather than inside the image callback, so closing fires these hooks
		// even before the images have loaded.
		Window.addWindowClosingHandler(new Window.ClosingHandler() {
		    @Override
		    public void onWindowClosing(Window.ClosingEvent event) {
		        // 7. onPause
		    	Activity.this.onPause();
		    	
		    	// 8. onStop
		    	Activity.this.onStop();
		    	
		    	// 9. onDestroy
		    	Activity.this.onDestroy();
		    }
		});
	}

	public final boolean requestWindowFeature(int featureId) {
		return false;
	}
}
