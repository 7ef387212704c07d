/*
 * Plays a MIDI clip through one shared static Player. Callers post load or play requests through
 * static setters. A thread running run() checks for them every 50 ms and carries them out, loading
 * before playing. Playback stops and rewinds first, and is skipped when sound is off or no clip
 * loaded.
 */
import java.io.DataInputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class Snd implements Runnable
{
	public Snd(){}
	
	private static Player player;
	public static boolean vibra_on = true;
		
	public static void load_sounds(){
		loadSound(0);
	}
	
	private static void loadSound(int pos){
		try{
			// On any failure player is left null, which sndPlayImmediate checks before starting.
			if(player != null) player.close();
			player = null;
			DataInputStream is = Dev.getFile(pos + ".mid");
	 		player = Manager.createPlayer( is, "audio/midi" );
	 		player.prefetch(); 				
			is.close();
		} catch(Exception e){}
	}
	
	// Requests picked up by run(); -1 means nothing pending
	private static int pendingSound = -1;
	private static int pendingLoad = -1;

	public void run(){
		for(;;){
			// A load and a play posted together play the newly loaded clip.
			if(pendingLoad != -1){
				int p = pendingLoad;
				pendingLoad = -1;
				loadSound(p);
			}
			if(pendingSound != -1){
				int p = pendingSound;
				pendingSound = -1;
				sndPlayImmediate(p);
			}			
			try{
				Thread.sleep(50);
			} catch(Exception e){}
		}
	}
		
	public static void sndPlayImmediate(int pos){
		if(pos < 0) return;
		stopAllSounds();
		
		if (!Data.isSoundOn || player == null) return;				
		try {					
			player.start();				
		} catch (Exception e) { 
			System.out.println("Player.start() error!"); 
		}
	}

	public static void sndLoad(int pos){
		pendingLoad = pos;
	}
	
	public static void sndPlay(int pos){
		pendingSound = pos;
	}
	
	public static void stopAllSounds() {
		try {			
			// Rewinding makes the next start play from the beginning. If player is null, the
			// exception is caught and ignored.
			player.stop();
			player.setMediaTime(0);
		} catch (Exception e) { }
	}
}
