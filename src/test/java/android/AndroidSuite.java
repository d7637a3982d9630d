package android;

import android.app.ActivityTest;
import android.graphics.GraphicsTest;
import android.os.OsTest;
import android.view.SurfaceViewTest;

import com.google.gwt.junit.tools.GWTTestSuite;

import junit.framework.Test;

/**
 * GWT compiles the module once, with the test classes known at that time, so they all run
 * through this suite.
 */
public class AndroidSuite {

	public static Test suite() {
		GWTTestSuite suite = new GWTTestSuite("Tests of the android module");
		suite.addTestSuite(ActivityTest.class);
		suite.addTestSuite(GraphicsTest.class);
		suite.addTestSuite(SurfaceViewTest.class);
		suite.addTestSuite(OsTest.class);
		return suite;
	}
}
