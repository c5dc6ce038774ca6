/* Stand-in for the game engine's sprite: an entity with the size of its texture region. */
package b.a.c.g;

public class a_2 extends b.a.c.b_2 {
    /** The default vertex attributes. */
    public static final String[] M = { "a_position", "a_color", "a_textureCoordinates" };

    public final float width;
    public final float height;

    public a_2(float x, float y, org.andengine.opengl.c.j.a_2 region,
            org.andengine.opengl.d.VertexBufferManager vertexBufferManager) {
        // Ignores the manager, whereas AndEngine's Sprite builds its vertex buffer from it.
        n(x, y);
        width = region.g();
        height = region.a();
    }

    public a_2(float x, float y, org.andengine.opengl.c.j.a_2 region, b.a.c.g.b.c vertexBuffer) {
        this(x, y, region, vertexBuffer.vertexBufferManager);
    }
}
