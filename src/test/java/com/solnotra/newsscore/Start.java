/*
 * Follows MainActivityTest.start(): setup, drained main looper, then focus, so the printed score
 * text and the saved gauges show their state after focus. The picture comes from scoreText's
 * parent, drawn at its full laid-out size onto a white bitmap.
 */
package com.solnotra.newsscore;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the host's part only. Launches MainActivity in landscape, gives it window focus,
 * prints the score text and saves the screen's whole content, the scrolled part too, as a PNG.
 * Run by the README's start command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.windowFocusChanged(true);
        MainActivity activity = controller.get();
        System.out.println(activity.scoreText.getText());

        // The ScrollView's child holds the whole content, the part scrolled out of view too
        View page = (View) activity.scoreText.getParent();
        // A laid-out width or height of 0 would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB bitmap is transparent, so views without a background would come out
        // transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        page.draw(canvas);
        // Resolved against the working directory; FileOutputStream throws if target does not exist
        // there.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file);
    }
}
