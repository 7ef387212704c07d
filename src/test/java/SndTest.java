/*
 * Tests Snd's player lifecycle by reading its private static player field through reflection. One
 * Snd thread serves the whole class, and each test reloads sounds with sound on.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SndTest
{
	@BeforeClass
	public static void startWorker(){
		new Thread(new Snd()).start();
	}

	@Before
	public void load(){
		// One test turns sound off, so each test starts with it on again.
		Data.isSoundOn = true;
		Snd.load_sounds();
	}

	static Player player() throws Exception {
		Field f = Snd.class.getDeclaredField("player");
		f.setAccessible(true);
		return (Player) f.get(null);
	}

	@Test
	public void loadLeavesPrefetchedPlayer() throws Exception {
		Player first = player();
		assertEquals(Player.PREFETCHED, first.getState());
		Snd.sndLoad(0);
		// Waits so that a reload not finished within the call can complete.
		Thread.sleep(300);
		assertNotSame(first, player());
		assertEquals(Player.CLOSED, first.getState());
		assertEquals(Player.PREFETCHED, player().getState());
	}

	@Test
	public void playStartsFromBeginningWhileSoundOn() throws Exception {
		Snd.sndPlay(0);
		Thread.sleep(500);
		assertEquals(Player.STARTED, player().getState());
		long t = player().getMediaTime();
		assertTrue(t > 0);
		Snd.sndPlayImmediate(0);
		assertEquals(Player.STARTED, player().getState());
		// Restarting must rewind, so media time falls below the earlier reading.
		assertTrue(player().getMediaTime() < t);
		Data.isSoundOn = false;
		Snd.sndPlayImmediate(0);
		assertEquals(Player.PREFETCHED, player().getState());
	}

	@Test
	public void stopRewinds() throws Exception {
		Snd.sndPlayImmediate(0);
		Thread.sleep(300);
		Snd.stopAllSounds();
		assertEquals(Player.PREFETCHED, player().getState());
		assertEquals(0, player().getMediaTime());
	}

	@Test
	public void missingFileLeavesNoPlayer() throws Exception {
		Snd.sndLoad(9);
		Thread.sleep(300);
		// Index 9 leaves no player; the calls below must just not throw.
		assertNull(player());
		Snd.sndPlayImmediate(9);
		Snd.stopAllSounds();
	}
}
