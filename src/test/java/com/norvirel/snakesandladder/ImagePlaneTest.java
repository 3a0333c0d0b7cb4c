/*
 * Checks ImagePlane's drawing against a GL10 proxy that records each call's name and copies the
 * vertex buffer it is handed. One plane is drawn twice, once scaled and placed and once only
 * placed, so the test can show that the texture is made at the first draw only and that each draw
 * pairs its push with a pop.
 */
package com.norvirel.snakesandladder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class ImagePlaneTest {
    /** A plane spans +-w, +-h about (x, y), makes its texture once and leaves the matrix as it was. */
    @Test
    public void drawsAtItsPlaceOnceTextured() {
        // Call names in order; glTranslatef and glScalef entries carry their arguments, e.g.
        // glTranslatef[0.25, -0.4, 0.0], so placement and scale compare as strings.
        List<String> calls = new ArrayList<>();
        float[] corners = new float[8];
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    calls.add(name.equals("glTranslatef") || name.equals("glScalef") ? name + Arrays.toString(args) : name);
                    // duplicate() reads the corners without moving the position of the plane's own
                    // buffer, which the next draw hands to GL again.
                    if (name.equals("glVertexPointer"))
                        ((FloatBuffer) args[3]).duplicate().get(corners);
                    // Every GL10 method the plane calls returns void, so null serves for all of
                    // them.
                    return null;
                });
        ImagePlane plane = new ImagePlane(0.3f, 0.1f);
        plane.loadBitmap(Bitmap.createBitmap(240, 128, Bitmap.Config.ARGB_8888));
        plane.drawScal(gl, 2f, 0.5f, 0.25f, -0.4f);
        plane.drawPos(gl, 0.5f, 0.5f);

        // The proxy leaves the texture name at 0, which is not below zero, so the second draw
        // skips the texture block and only one glGenTextures call is seen.
        assertEquals(1, Collections.frequency(calls, "glGenTextures"));
        // drawPos goes through drawScal with scale 1, 1, hence the second pair.
        assertEquals(List.of("glTranslatef[0.25, -0.4, 0.0]", "glScalef[2.0, 0.5, 1.0]", "glTranslatef[0.5, 0.5, 0.0]", "glScalef[1.0, 1.0, 1.0]"),
                calls.stream().filter(c -> c.startsWith("glTranslatef") || c.startsWith("glScalef")).toList());
        assertEquals(2, Collections.frequency(calls, "glPushMatrix"));
        // A pop as the last call means the second draw left no matrix pushed.
        assertEquals("glPopMatrix", calls.get(calls.size() - 1));
        assertEquals(2, Collections.frequency(calls, "glPopMatrix"));
        // w 0.3 and h 0.1 in strip order: bottom-left, bottom-right, top-left, top-right; the
        // buffer holds no offset, since placement comes only from glTranslatef.
        assertArrayEquals(new float[]{-0.3f, -0.1f, 0.3f, -0.1f, -0.3f, 0.1f, 0.3f, 0.1f}, corners, 0f);
    }
}
