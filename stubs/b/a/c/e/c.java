/* Stand-in for the game engine's scene: the root entity. */
package b.a.c.e;

/**
 * Only an entity here, whereas AndEngine's Scene also draws a background and dispatches touch.
 */
public class c extends b.a.c.b_2 {
}
