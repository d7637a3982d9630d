/*
 * Registry of images keyed by resource id. Images registered with addDrawable are attached hidden
 * to the page so the browser loads them. Each load stores a Drawable, and once all have loaded,
 * the callback passed to loadImages runs. getDrawable only sees images that have finished loading,
 * and gives null otherwise.
 */
package android.gen;

import android.graphics.drawable.Drawable;

import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.event.dom.client.LoadEvent;
import com.google.gwt.event.dom.client.LoadHandler;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.HashMap;
import java.util.Map;

public class Drawables {
	
	private static Drawables s_instance = new Drawables();

	public static Drawables instance() {
		return s_instance;
	}
	
	private Map<Integer, Image> m_drawablesHolder = new HashMap<Integer, Image>();
	private Map<Integer, Drawable> m_drawablesLoaded = new HashMap<Integer, Drawable>();
	
	private Drawables() {
		
	}
	
	public void loadImages(final Runnable callback) {
		// The target is the count at call time; an image that never fires its load event keeps the
		// callback from running.
		final int toLoad = m_drawablesHolder.size();
		if (toLoad == 0) {
			callback.run();
		}
		else {
			for (Map.Entry<Integer, Image> imgEntry : m_drawablesHolder.entrySet()) {
				final Integer key = imgEntry.getKey();
				final Image img = imgEntry.getValue();
				img.addLoadHandler(new LoadHandler() {
					@Override
					public void onLoad(LoadEvent event) {
						m_drawablesLoaded.put(key, new Drawable(ImageElement.as(img.getElement())));
						if (m_drawablesLoaded.size() == toLoad) {
							callback.run();
						}
					}
				});
				RootPanel.get().add(img);
				img.setVisible(false);
			}
		}
	}
	
	public static void addDrawable(int id, Image image) {
		s_instance.m_drawablesHolder.put(id, image);
	}

	public static Drawable getDrawable(int id) {
		return s_instance.m_drawablesLoaded.get(id);
	}
}
