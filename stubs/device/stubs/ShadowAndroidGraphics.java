package stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

/** Device stand-in: the device's GPU supports OpenGL ES 2.0 (EGL itself can't be shadowed). */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		// Always true; libGDX queries EGL instead.
		return true;
	}
}
