package com.norvirel.snakesandladder;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL thread of GLSurfaceView, which Robolectric never starts. Its GL10 hands out
 * texture names and otherwise draws nothing. frames() calls the renderer as GLSurfaceView does:
 * onSurfaceCreated and onSurfaceChanged (with the screen size) once, then onDrawFrame a frame.
 */
public class GLHost {
    private final GLSurfaceView.Renderer renderer;
    private final int width, height;
    private final GL10 gl;
    private int textures;
    private boolean created;

    public GLHost(GLSurfaceView.Renderer renderer, int width, int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("glGenTextures")) {
                        int[] names = (int[]) args[1];
                        for (int i = 0; i < (int) args[0]; i++)
                            names[(int) args[2] + i] = ++textures;
                    }
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 0 : type == boolean.class ? false : null;
                });
    }

    public void frames(int count) {
        if (!created) {
            renderer.onSurfaceCreated(gl, null);
            renderer.onSurfaceChanged(gl, width, height);
            created = true;
        }
        for (int i = 0; i < count; i++)
            renderer.onDrawFrame(gl);
    }
}
