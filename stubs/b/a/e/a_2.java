/* Stand-in for the game engine's lifecycle callbacks. */
package b.a.e;

public interface a_2 {
    /** Resources are loaded. */
    interface a_3 {
        void a();
    }

    /** The scene is made. */
    interface b_2 {
        void a(b.a.c.e.c scene);
    }

    /** The scene is populated. */
    interface c {
        void a();
    }
}
