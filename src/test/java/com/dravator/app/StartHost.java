package com.dravator.app;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubserver.HeroProxy;
import stubserver.StubServer;

/**
 * The start: brings up the replacement server, lets Robolectric create the manifest's Application, opens the
 * launcher activity and runs the main looper; then reads commands from standard input, one a line:
 * "tap ID [N]", "text ID WORDS", "scroll ID", "pull ID", "back", "home", "reopen", "wait MS", "shot FILE.png", "quit".
 * After each it prints the toasts shown meanwhile, the intents sent outside the app, the top activity, the dialog on
 * top and the visible texts with their id names.
 * It decides nothing for the user.
 * Not a surefire test (no "Test" in its name): run it with JUnitCore, see README "The start".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {
    @Test
    public void run() throws Exception {
        StubServer server = new StubServer();
        server.start();
        new HeroProxy(server.port()).start().use();
        try {
            Device d = new Device();
            d.launch();
            for (String toast : d.toasts()) System.out.println("toast: " + toast);
            for (String sent : d.outside()) System.out.println("outside: " + sent);
            System.out.println(d.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+", 3);
                System.out.println("> " + line.trim());
                if (w[0].equals("quit")) break;
                try {
                    if (w[0].equals("tap") && w.length > 1) {
                        int n = w.length > 2 ? Integer.parseInt(w[2]) : 1;
                        System.out.println(d.tap(w[1], n) ? "tapped" : "no view to tap: " + line.trim().substring(4));
                    }
                    else if (w[0].equals("text") && w.length > 1) System.out.println(d.text(w[1], w.length > 2 ? w[2] : "") ? "typed" : "no text field: " + w[1]);
                    else if ((w[0].equals("scroll") || w[0].equals("pull")) && w.length > 1) {
                        System.out.println((w[0].equals("scroll") ? d.scroll(w[1]) : d.pull(w[1])) ? "swiped" : "no view to swipe: " + w[1]);
                    }
                    else if (w[0].equals("back")) d.back();
                    else if (w[0].equals("home")) d.home();
                    else if (w[0].equals("reopen")) d.reopen();
                    else if (w[0].equals("wait") && w.length > 1) d.run(Long.parseLong(w[1]));
                    else if (w[0].equals("shot") && w.length > 1) { d.shot(w[1]); System.out.println("wrote " + w[1]); }
                    else if (!w[0].isEmpty()) System.out.println("commands: tap ID [N] | text ID WORDS | scroll ID | pull ID | back | home | reopen | wait MS | shot FILE.png | quit");
                } catch (Exception e) {
                    System.out.println("failed: " + e);
                }
                for (String toast : d.toasts()) System.out.println("toast: " + toast);
                for (String sent : d.outside()) System.out.println("outside: " + sent);
                System.out.println(d.screen());
            }
        } finally {
            server.stop();
        }
    }
}
