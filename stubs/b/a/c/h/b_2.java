/* Stand-in for the game engine's update handler, called every frame. */
package b.a.c.h;

public abstract class b_2 {
    public abstract void s(float secondsElapsed);
}
