/*
 * Asks a remote endpoint for the latest version string, compares it with Lobby.version and sets
 * Lobby.uptodate to false when they differ; outcomes are only printed.
 */
package utils;

import de.cyne.lobby.Lobby;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateUtil { 
    
    private static String prefix = "LOBBY | ";
    public static int resource = 35799;
        
    public static void checkforUpdate() {
        System.out.println(prefix + "Nach Updates suchen..");
        try {
            // The lobby.updateurl system property can override the endpoint, and the POST blocks
            // the calling thread.
            HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("lobby.updateurl", "http://www.spigotmc.org/api/general.php"))
                    .openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.getOutputStream()
                    .write(("key=YOUR_API_KEY&resource=" + resource)
                            .getBytes("UTF-8"));
            // Only the first response line is read, and an empty body gives null, which throws
            // below and lands in the catch.
            String version = new BufferedReader(new InputStreamReader(
                    conn.getInputStream())).readLine();
            conn.disconnect();
            // Any difference counts as an update, whether the version is older or newer, and
            // letter case is ignored.
            if (!version.equalsIgnoreCase(Lobby.version)) {
                System.err.println(prefix + "Ein neues Update wurde gefunden! Version " + version);
                Lobby.uptodate = false;
            } else {
                System.out.println(prefix + "Deine Version ist auf dem neusten Stand.");
            }
        } catch (Exception ex) {
            System.err.println(prefix + "Fehler beim Suchen nach Updates auf SpigotMC.org!");
        }
    }
}
