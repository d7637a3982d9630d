/*
 * Static registry of layout trees keyed by layout id, each built from WidgetWrapper nodes that
 * pair a widget with its view id. findWidgetById first finds the node holding a given widget, or
 * takes the root when none is given. It then searches that subtree for the id.
 */
package android.gen;

import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Layout {
	
	private static Layout s_instance = new Layout();

	private Map<Integer, WidgetWrapper> m_layout = new HashMap<Integer, WidgetWrapper>();
	
	private Layout() {
		
	}
	
	public static void addLayout(int layoutId, WidgetWrapper wrapper) {
		s_instance.m_layout.put(layoutId, wrapper);
	}

	public static Widget getLayout(int id) {
		// The id must have been registered with addLayout; otherwise get gives null and the
		// widget() call throws a NullPointerException.
		return s_instance.m_layout.get(id).widget();
	}
	
	public static Widget findWidgetById(Widget parentWidget, int layoutId, int id) {
		WidgetWrapper rootLayout = s_instance.m_layout.get(layoutId);
		WidgetWrapper rootWidget = findWrapper(rootLayout, parentWidget);
		WidgetWrapper widget = findWidget(rootWidget, id);
		return widget != null ? widget.widget() : null;
	}
	
	/**
	 * Depth-first search by widget identity; a null widget returns the root unchanged.
	 */
	private static WidgetWrapper findWrapper(WidgetWrapper parent, Widget widget) {
		if (parent == null || widget == null || parent.widget() == widget) {
			return parent;
		}
		
		for (WidgetWrapper child: parent.m_children) {
			WidgetWrapper ret = findWrapper(child, widget);
			if (ret != null) {
				return ret;
			}
		}
		
		return null;
	}
	
	/**
	 * Depth-first and pre-order: a parent is checked before its children, so with duplicate ids
	 * the first match in that order wins.
	 */
	private static WidgetWrapper findWidget(WidgetWrapper parent, int id) {
		if (parent == null || parent.m_id == id) {
			return parent;
		}
		
		for (WidgetWrapper child: parent.m_children) {
			WidgetWrapper ret = findWidget(child, id);
			if (ret != null) {
				return ret;
			}
		}
		
		return null;
	}
	
	public static class WidgetWrapper {
		
		private final Widget m_widget;
		private final int m_id;
		
		public Widget widget() {
			return m_widget;
		}
		
		public WidgetWrapper(int id, Widget w) {
			m_widget = w; 
			m_id = id;
		}
		
		private final List<WidgetWrapper> m_children = new ArrayList<WidgetWrapper>();
		
		public void add(WidgetWrapper w) {
			m_children.add(w);
		}
	}
}
