package com.dradadex.enteareecode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dradadex.enteareecode.activities.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, left out of the test run (README): does the host's part as Android would,
 * starts the launcher activity against the running server stand-in, and writes a screenshot of
 * the home screen once the home data has arrived.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dradadex.enteareecode", MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TextView news = activity.findViewById(R.id.txtNews);
        for (long end = System.currentTimeMillis() + 20000; news.getText().toString().startsWith("Loading"); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end)
                throw new IllegalStateException("No home data: is the server stand-in running (README)?");
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Give Picasso time to fetch the slides.
        for (int i = 0; i < 40; i++, Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        System.out.println("News line: " + news.getText());
    }
}
