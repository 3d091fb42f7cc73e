/*
 * Starts TestServer and builds the launcher activity found in the manifest. It then gives the
 * screen three seconds, walks the window's views to print every visible non-empty text, and draws
 * the decor view into a PNG. Native graphics mode makes drawing onto the Canvas produce real
 * pixels.
 */
package com.quavalio.recruit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The start (not part of the test run): the manifest's launcher activity under Robolectric with the stand-in
 * server; prints the texts on its screen and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        TestServer.start();
        // setup runs create, start and resume before the wait begins.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher()).asSubclass(Activity.class)).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // waitFor is given a clock condition, so the screen gets three seconds for replies and
        // layout before it is read.
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":\n" + texts);
        // The bitmap is sized from the decor view's laid-out width and height; createBitmap throws
        // if either is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    /**
     * Reads the manifest from src/main, relative to the working directory.
     */
    private static String launcher() throws Exception {
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            // Only the first category element of each activity is checked, so LAUNCHER must come
            // first within that activity.
            if (activity.getElementsByTagName("category").getLength() > 0
                    && ((Element) activity.getElementsByTagName("category").item(0)).getAttribute("android:name")
                    .equals("android.intent.category.LAUNCHER")) {
                // The package is prefixed to the name exactly as written, so the manifest entry
                // must use the relative form starting with a dot; for example, ".X" becomes
                // "com.quavalio.recruit.X".
                return "com.quavalio.recruit" + activity.getAttribute("android:name");
            }
        }
        throw new IllegalStateException("no launcher activity");
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in order, so texts print depth-first in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
