/*
 * Holds the items a list shows; getView(which) builds the actor for the item at that index.
 */
package com.evdevel.gdx.core.ui;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class Adapter<T> {
	public List<T> items = new ArrayList<T>();

	public abstract Actor getView(int which);
}
