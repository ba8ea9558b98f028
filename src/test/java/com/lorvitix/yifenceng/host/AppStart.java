package com.lorvitix.yifenceng.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * The start command (README): opens the app from LoadingActivity and runs the steps file named by
 * the property "steps", printing the screen after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        String steps = System.getProperty("steps", "");
        AppHost.launch().runFile(steps.isEmpty() ? null : new File(steps));
    }
}
