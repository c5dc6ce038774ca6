/* Stand-in for the game engine's ease function. */
package b.a.f.l.i;

public interface d {
    /** The progress, 0 to 1, after the elapsed part of the duration. */
    float a(float elapsed, float duration);
}
