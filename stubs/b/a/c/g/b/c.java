/* Stand-in for the game engine's shared sprite vertex buffer: a plain holder. */
package b.a.c.g.b;

public class c {
    public final org.andengine.opengl.d.VertexBufferManager vertexBufferManager;
    public final int capacity;
    public final org.andengine.opengl.d.a_2 drawType;
    public final boolean autoDispose;
    public final String[] attributes;

    /**
     * Only stores its arguments; AndEngine's sprite vertex buffer also allocates its buffer here.
     */
    public c(org.andengine.opengl.d.VertexBufferManager vertexBufferManager, int capacity,
            org.andengine.opengl.d.a_2 drawType, boolean autoDispose, String[] attributes) {
        this.vertexBufferManager = vertexBufferManager;
        this.capacity = capacity;
        this.drawType = drawType;
        this.autoDispose = autoDispose;
        this.attributes = attributes;
    }
}
