/* Stand-in for the game engine's texture region: the size of an image in an atlas. */
package org.andengine.opengl.c.j;

public class a_2 {
    private final int width;
    private final int height;

    public a_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float g() {
        return width;
    }

    public float a() {
        return height;
    }
}
