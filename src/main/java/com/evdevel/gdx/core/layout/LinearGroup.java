/*
 * Restacks every child each time one is added and resizes the group to fit the stack.
 */
package com.evdevel.gdx.core.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** Lays its children in a row left to right (0) or a column top to bottom (1), margin apart. */
public class LinearGroup extends Group {
	private int orientation;
	private float margin;

	public LinearGroup(int orientation) {
		this.orientation = orientation;
	}

	public void setMargin(float margin) {
		this.margin = margin;
	}

	@Override
	public void addActor(Actor actor) {
		super.addActor(actor);
		float along = 0, across = 0;
		for (int i = 0, n = getChildren().size; i < n; i++) {
			// In a column the last-added child is placed first at y 0, so with y growing upward
			// the first-added ends on top. For example, heights 30 and 20 with margin 10 put the
			// second child at 0 and the first at 30, and the group becomes 60 high.
			Actor child = getChildren().get(orientation == 0 ? i : n - 1 - i);
			child.setPosition(orientation == 0 ? along : 0, orientation == 0 ? 0 : along);
			along += (orientation == 0 ? child.getWidth() : child.getHeight()) + margin;
			across = Math.max(across, orientation == 0 ? child.getHeight() : child.getWidth());
		}
		// The trailing margin is taken off. Layout happens only here, so a child resized after
		// being added keeps its old place until the next addActor.
		setSize(orientation == 0 ? along - margin : across, orientation == 0 ? across : along - margin);
	}
}
