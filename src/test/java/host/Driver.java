package host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * The start command's host: starts the game's launcher under Robolectric with native graphics, as a phone or
 * (--tablet) a tablet, reads commands on standard input (click ID, type ID TEXT, swipe ID left|right, back, wait MS, shot NAME) and prints
 * after each the foreground activity, its visible texts and clickable ids (off screen marked). Ends on end of input and stops the stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Driver extends Host {

    public static void main(String[] args) throws Exception {
        String dir = "target/standin";
        System.setProperty("jdk.net.hosts.file", System.getProperty("jdk.net.hosts.file", dir + "/hosts"));
        System.setProperty("javax.net.ssl.trustStore", System.getProperty("javax.net.ssl.trustStore", dir + "/trust.jks"));
        System.setProperty("javax.net.ssl.trustStorePassword", System.getProperty("javax.net.ssl.trustStorePassword", "standin"));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("host.tablet", String.valueOf(Arrays.asList(args).contains("--tablet")));
        Result r = new JUnitCore().run(Driver.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        launch(Boolean.getBoolean("host.tablet"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = "start"; line != null; line = in.readLine()) {
            System.out.println(exec(line));
            System.out.flush();
        }
        close();
    }
}
