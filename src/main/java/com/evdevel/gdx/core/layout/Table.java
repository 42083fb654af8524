/*
 * Group whose pack sizes it to the furthest right and top edges of its children, measured from its
 * own origin, so children at negative positions never widen it.
 */
package com.evdevel.gdx.core.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Table extends Group {
	/** Sizes the table to the actors added to it. */
	public void pack() {
		float width = 0, height = 0;
		for (Actor child : getChildren()) {
			width = Math.max(width, child.getRight());
			height = Math.max(height, child.getTop());
		}
		setSize(width, height);
	}
}
