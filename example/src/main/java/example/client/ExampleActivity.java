/*
 * Sets up the example app in two stages: onModuleLoad registers its strings, a background image
 * and a layout of a text above a 480 by 320 GameView under fixed ids, and onCreate then shows that
 * layout, greets in the text and hands the same text to the GameView, which reports keys there.
 * The options menu holds two items, and choosing one sets the text visible or gone.
 */
package example.client;

import android.app.Activity;
import android.gen.Drawables;
import android.gen.Layout;
import android.gen.Layout.WidgetWrapper;
import android.gen.Strings;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.VerticalPanel;

/**
 * The example app: a text above a surface that draws, and a menu that shows and hides the text.
 */
public class ExampleActivity extends Activity {

	// Resource ids, as an app's generated resources number them.
	static final int LAYOUT_MAIN = 1;
	static final int ID_ROOT = 2;
	static final int ID_TEXT = 3;
	static final int ID_SURFACE = 4;
	static final int STRING_HELLO = 10;
	static final int STRING_SHOW = 11;
	static final int STRING_HIDE = 12;
	static final int DRAWABLE_BACKGROUND = 20;
	static final int MENU_SHOW = 30;
	static final int MENU_HIDE = 31;

	private TextView m_text;

	@Override
	public void onModuleLoad() {
		Strings.addString(STRING_HELLO, "Click the canvas, then press an arrow key");
		Strings.addString(STRING_SHOW, "Show text");
		Strings.addString(STRING_HIDE, "Hide text");
		Drawables.addDrawable(DRAWABLE_BACKGROUND, new Image("background.png"));

		VerticalPanel root = new VerticalPanel();
		TextView text = new TextView();
		GameView surface = new GameView();
		surface.setPixelSize(480, 320);
		root.add(text);
		root.add(surface);
		WidgetWrapper rootWrapper = new WidgetWrapper(ID_ROOT, root);
		rootWrapper.add(new WidgetWrapper(ID_TEXT, text));
		rootWrapper.add(new WidgetWrapper(ID_SURFACE, surface));
		Layout.addLayout(LAYOUT_MAIN, rootWrapper);

		// Comes after the registrations, because the start it leads to reaches onCreate, which
		// looks up LAYOUT_MAIN, ID_TEXT and STRING_HELLO.
		super.onModuleLoad();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(LAYOUT_MAIN);
		// Found by the id the layout wrapper gave it, and kept so the menu can show and hide it
		// later.
		m_text = (TextView) findViewById(ID_TEXT);
		m_text.setText(getText(STRING_HELLO));
		((GameView) findViewById(ID_SURFACE)).setTextView(m_text);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The last argument is a string id, not the title itself; the third argument orders the
		// items, so Show comes first.
		menu.add(0, MENU_SHOW, 0, STRING_SHOW);
		menu.add(0, MENU_HIDE, 1, STRING_HIDE);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any item other than MENU_SHOW hides the text; with only two items added, that means
		// MENU_HIDE.
		m_text.setVisibility(item.getItemId() == MENU_SHOW ? View.VISIBLE : View.GONE);
		return true;
	}
}
