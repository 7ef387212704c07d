/*
 * MIDlet that runs Snd on a thread, loads sounds, plays sound 0, and stops sounds on exit.
 */
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet
{
	protected void startApp(){
		new Thread(new Snd()).start();
		Snd.load_sounds();
		Snd.sndPlay(0);
	}

	protected void pauseApp(){}

	protected void destroyApp(boolean unconditional){
		Snd.stopAllSounds();
	}
}
