package com.telrovia.wlzz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: mvn -q test -Dtest=GameRun -Dcalls=FILE. Starts the app as the launcher does, plays
 * each line of FILE (see GameHost.run) and prints what the page got and the app logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class GameRun {

    @Test
    public void run() throws Exception {
        String calls = System.getProperty("calls");
        if (calls == null) {
            throw new IllegalArgumentException("give the calls file: -Dcalls=FILE");
        }
        GameHost host = new GameHost();
        System.out.print(host.start());
        for (String line : Files.readAllLines(Paths.get(calls), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !host.exited) {
                System.out.print("> " + line + "\n" + host.run(line));
            }
        }
        System.out.print("> (end of file)\n" + host.close());
    }
}
