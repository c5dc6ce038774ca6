/* Stand-in for the game engine's math helpers. */
package b.a.f.k;

public class a_2 {
    /** The arc tangent of y / x in radians, in the quadrant of (x, y). */
    public static float a(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    /** Whether the number is a power of two. */
    public static boolean b(int number) {
        return number > 0 && (number & (number - 1)) == 0;
    }
}
