package stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.evdevel.cqzgz.cores.GameManager;

/** The start command: runs MainActivity on the device stand-in and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		GameServer.start();
		Device.startGame();
		for (Label label : Device.labels(GameManager.getIntance_2().stage.getRoot())) {
			Vector2 place = label.localToStageCoordinates(new Vector2());
			System.out.println("SCREEN " + label.getText() + " at " + (int) place.x + "," + (int) place.y);
		}
	}
}
