package stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evdevel.gdx.core.Constant;

import org.evdevel.cqzgz.MainActivity;
import org.evdevel.cqzgz.cores.GameManager;

/**
 * Device stand-in: does what a phone's GL thread does, on the calling thread, with a GL that draws
 * nothing and answers success; MediaPlayer takes any source. play() is the start command: it prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {
	/**
	 * Every GL call draws nothing, returns 1 for int and true for boolean results, and writes 1
	 * into the first slot of any IntBuffer argument, where a real GL driver draws and reports
	 * actual values.
	 */
	static final Object GL = Proxy.newProxyInstance(Device.class.getClassLoader(),
			new Class<?>[] { GL20.class, GL10.class }, new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					for (int i = 0; args != null && i < args.length; i++) {
						if (args[i] instanceof IntBuffer) {
							((IntBuffer) args[i]).put(0, 1);
						}
					}
					Class<?> type = method.getReturnType();
					return type == int.class ? 1 : type == boolean.class ? true : type == String.class ? "" : null;
				}
			});

	/** Starts MainActivity as Android does and makes its surface, which creates the game. */
	public static MainActivity startGame() {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo();
			}
		});
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20((GL20) GL);
		graphics.onSurfaceChanged((GL10) GL, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT);
		frame(activity);
		return activity;
	}

	/** Runs Android's pending work, then draws a frame. */
	public static void frame(MainActivity activity) {
		ShadowLooper.idleMainLooper();
		((AndroidGraphics) activity.getGraphics()).onDrawFrame((GL10) GL);
	}

	/** The visible labels under a group showing text (any, for null), buttons' included, in drawing order. */
	public static List<Label> labels(Group group, String text) {
		List<Label> found = new ArrayList<Label>();
		for (Actor actor : group.getChildren()) {
			if (actor.isVisible() && actor instanceof Label && (text == null || text.equals(((Label) actor).getText().toString()))) {
				found.add((Label) actor);
			} else if (actor.isVisible() && actor instanceof Group) {
				found.addAll(labels((Group) actor, text));
			}
		}
		return found;
	}

	@Test
	public void play() throws Exception {
		GameServer.start();
		startGame();
		for (Label label : labels(GameManager.getIntance().stage.getRoot(), null)) {
			Vector2 place = label.localToStageCoordinates(new Vector2());
			System.out.println("SCREEN " + label.getText() + " at " + (int) place.x + "," + (int) place.y);
		}
	}
}
