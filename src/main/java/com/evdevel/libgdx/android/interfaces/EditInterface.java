/*
 * Frame layout with nothing beyond FrameLayout's behaviour; the tests expect it as the content
 * view's topmost child.
 */
package com.evdevel.libgdx.android.interfaces;

import android.content.Context;
import android.widget.FrameLayout;

/** The Android layer laid over the game view. */
public class EditInterface extends FrameLayout {
	public EditInterface(Context context) {
		super(context);
	}
}
