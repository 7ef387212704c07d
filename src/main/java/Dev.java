/*
 * Opens a named classpath resource as a binary data stream.
 */
import java.io.DataInputStream;

public class Dev
{
	public static DataInputStream getFile(String name){
		return new DataInputStream(Dev.class.getResourceAsStream("/" + name));
	}
}
