/*
 * Registers the shared skin, two texture atlases, background music and sound effects with the
 * inherited asset mapping, then copies four drawables from the skin factory into static fields.
 * buildAssets only records path-to-type pairs, and loading is left to the inherited loadAssets.
 * The static Drawable fields stay null until loadTextures has run, so callers should read them
 * only after that step.
 */
package org.evdevel.cqzgz.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.evdevel.gdx.core.assets.LoadObjectAssets;

public class LoadPubAssets extends LoadObjectAssets {
	public static Drawable yuanbao, jinqian, yinyue, yinxiao;
	/**
	 * All ten music fields hold the same path string. buildAssets registers whatever each field
	 * holds at the moment it runs, so a field changed before that call registers the new path.
	 */
	public static String denglu = "music/newback.ogg", zhujiemian1 = "music/newback.ogg",
			zhujiemian2 = "music/newback.ogg", chengmen = "music/newback.ogg", gongdian = "music/newback.ogg",
			guanyi = "music/newback.ogg", senglin = "music/newback.ogg", shandi = "music/newback.ogg",
			tianyuan = "music/newback.ogg", back = "music/newback.ogg";

	public static String sound_anjian = "sound/anjian.ogg", sound_qianghua = "sound/qianghua.ogg",
			sound_daojian = "sound/daojian.ogg", sound_jian = "sound/jian.ogg", sound_huo = "sound/huo.ogg",
			sound_qiang = "sound/qiang.ogg", sound_zhengdimofa = "sound/zhengdimofa.ogg",
			sound_leidianmofa = "sound/leidianmofa.ogg", sound_bingdongmofa = "sound/bingdongmofa.ogg",
			sound_zengyimofa = "sound/zengyimofa.ogg", sound_shengli = "sound/shengli.ogg",
			sound_shibai = "sound/shibai.ogg", sound_shengji = "sound/shengji.ogg";

	@Override
	public void buildAssets() {
		// Each put pairs a path relative to the asset root with the libGDX type it is loaded as.
		assetMaping.put("skin/default.json", Skin.class);
		assetMaping.put("public/public.pack", TextureAtlas.class);
		assetMaping.put("public/tubiao.pack", TextureAtlas.class);

		// These ten keys are equal strings, so a map keyed by path keeps a single Music entry for
		// all of them.
		assetMaping.put(denglu, Music.class);
		assetMaping.put(zhujiemian1, Music.class);
		assetMaping.put(zhujiemian2, Music.class);
		assetMaping.put(chengmen, Music.class);
		assetMaping.put(gongdian, Music.class);
		assetMaping.put(guanyi, Music.class);
		assetMaping.put(senglin, Music.class);
		assetMaping.put(shandi, Music.class);
		assetMaping.put(tianyuan, Music.class);
		assetMaping.put(back, Music.class);
		assetMaping.put(sound_anjian, Sound.class);
		assetMaping.put(sound_qianghua, Sound.class);
		assetMaping.put(sound_daojian, Sound.class);
		assetMaping.put(sound_jian, Sound.class);
		assetMaping.put(sound_huo, Sound.class);
		assetMaping.put(sound_qiang, Sound.class);
		assetMaping.put(sound_zhengdimofa, Sound.class);
		assetMaping.put(sound_leidianmofa, Sound.class);
		assetMaping.put(sound_bingdongmofa, Sound.class);
		assetMaping.put(sound_zengyimofa, Sound.class);
		assetMaping.put(sound_shengli, Sound.class);
		assetMaping.put(sound_shibai, Sound.class);
		assetMaping.put(sound_shengji, Sound.class);
	}

	@Override
	public void loadAssets() {
		// Defers entirely to the base loader, so this override adds no behavior.
		super.loadAssets();
	};

	@Override
	protected void loadTextures() {
		// Each lookup is by name in the skin factory, so each field holds whatever the skin
		// defines under that name when this runs.
		jinqian = skinFactory.getDrawable("30");
		yuanbao = skinFactory.getDrawable("29");
		yinyue = skinFactory.getDrawable("117");
		yinxiao = skinFactory.getDrawable("118");
	};
}
