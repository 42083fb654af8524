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
		float along = -margin, across = 0;
		for (Actor child : getChildren()) {
			along += (orientation == 0 ? child.getWidth() : child.getHeight()) + margin;
			across = Math.max(across, orientation == 0 ? child.getHeight() : child.getWidth());
		}
		if (orientation == 0) {
			setSize(along, across);
		} else {
			setSize(across, along);
		}
		float place = orientation == 0 ? 0 : along;
		for (Actor child : getChildren()) {
			if (orientation == 0) {
				child.setPosition(place, (across - child.getHeight()) / 2);
				place += child.getWidth() + margin;
			} else {
				place -= child.getHeight();
				child.setPosition(0, place);
				place -= margin;
			}
		}
	}
}
