/* Stand-in for the game engine's screen orientation. */
package b.a.b.d;

public enum e {
    /**
     * Only the two fixed values exist here; AndEngine also has the sensor variants.
     */
    LANDSCAPE_FIXED, PORTRAIT_FIXED
}
