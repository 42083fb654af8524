/*
 * Loads every asset a subclass lists, synchronously, then builds the shared skin. A subclass fills
 * assetMaping in buildAssets. loadAssets queues each entry, blocks until all are loaded, takes the
 * first loaded Skin, adds every loaded atlas's regions to it and stores it in SkinFactory. Only
 * then does it call loadTextures, so subclasses can look drawables up through the skin there.
 */
package com.evdevel.gdx.core.assets;

import java.util.LinkedHashMap;
import java.util.Map;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader.SkinParameter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.evdevel.gdx.utils.SkinFactory;

public abstract class LoadObjectAssets {
	/**
	 * LinkedHashMap keeps the subclass's listing order when the entries are queued.
	 */
	protected Map<String, Class<?>> assetMaping = new LinkedHashMap<String, Class<?>>();
	protected SkinFactory skinFactory = SkinFactory.getSkinFactory();
	public AssetManager assetManager = new AssetManager();

	public abstract void buildAssets();

	protected abstract void loadTextures();

	public void loadAssets() {
		buildAssets();
		ObjectMap<String, Object> fonts = new ObjectMap<String, Object>();
		// Skins load with a default-font resource made from libGDX's built-in font, so skin JSON
		// can name it without a font file.
		fonts.put("default-font", new BitmapFont());
		for (Map.Entry<String, Class<?>> entry : assetMaping.entrySet()) {
			if (entry.getValue() == Skin.class) {
				assetManager.load(entry.getKey(), Skin.class, new SkinParameter(fonts));
			} else {
				assetManager.load(entry.getKey(), entry.getValue());
			}
		}
		assetManager.finishLoading();
		// first() needs at least one Skin entry; with none, libGDX's Array.first throws.
		Skin skin = assetManager.getAll(Skin.class, new Array<Skin>()).first();
		for (TextureAtlas atlas : assetManager.getAll(TextureAtlas.class, new Array<TextureAtlas>())) {
			skin.addRegions(atlas);
		}
		skinFactory.setSkin(skin);
		loadTextures();
	}
}
