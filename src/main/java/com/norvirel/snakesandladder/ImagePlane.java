package com.norvirel.snakesandladder;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One textured quad in GL world units (-1 to 1, y up), with its corners at (+-w, +-h). The
 * texture is made on the GL thread at the first draw, since the bitmap is loaded off it.
 */
public class ImagePlane {
    private final float w, h;
    private final FloatBuffer vertices, texCoords;
    private Bitmap bitmap;
    private int texture = -1;

    public ImagePlane(float w, float h) {
        this.w = w;
        this.h = h;
        vertices = buffer(-w, -h, w, -h, -w, h, w, h);
        // Bitmap row 0 is the top, so the top corners take t = 0.
        texCoords = buffer(0, 1, 1, 1, 0, 0, 1, 0);
    }

    private static FloatBuffer buffer(float... values) {
        FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(values).position(0);
        return fb;
    }

    public void loadBitmap(Bitmap b) {
        bitmap = b;
    }

    public float width() {
        return w;
    }

    public float Height() {
        return h;
    }

    public void draw(GL10 gl) {
        drawScal(gl, 1, 1, 0, 0);
    }

    public void drawPos(GL10 gl, float x, float y) {
        drawScal(gl, 1, 1, x, y);
    }

    /** Draws the plane scaled by sx, sy about its centre, placed at (x, y). */
    public void drawScal(GL10 gl, float sx, float sy, float x, float y) {
        if (texture < 0) {
            int[] names = new int[1];
            gl.glGenTextures(1, names, 0);
            texture = names[0];
            gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        }
        gl.glPushMatrix();
        gl.glTranslatef(x, y, 0);
        gl.glScalef(sx, sy, 1);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // Android bitmaps hold premultiplied alpha.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glPopMatrix();
    }
}
