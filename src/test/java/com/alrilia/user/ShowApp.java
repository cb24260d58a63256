package com.alrilia.user;

import backend.Backend;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command: starts the stand-in backend on port 8080 and launches the launcher screen
 * under Robolectric (see LaunchApp).
 */
public class ShowApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.out.println("Stand-in backend at " + Backend.start(8080).url());
        String arch = System.getProperty("os.arch");
        boolean nativeGraphics = arch.equals("amd64") || arch.equals("x86_64");
        Result result = JUnitCore.runClasses(nativeGraphics ? LaunchApp.Native.class : LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
