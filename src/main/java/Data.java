/**
 * Global sound switch; tests expect playback to stay stopped while false.
 */
public class Data
{
	public static boolean isSoundOn = true;
}
