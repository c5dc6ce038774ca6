/*
 * Static helpers that keep no state: two of them attach to an entity a modifier that runs from one
 * value to another over a duration, and one divides a value.
 */
package a.a.a.a;

/**
 * Sprite helpers for the cloud layers.
 */
public class a_2 {

	/**
	 * Registers a scale modifier on the entity.
	 */
	public static void f(float duration, float from, float to, b.a.c.b_2 entity) {
		entity.D(new b.a.c.d.g(duration, from, to));
	}

	/**
	 * Registers an alpha (fade) modifier on the entity.
	 */
	public static void e(float duration, float from, float to, b.a.c.b_2 entity) {
		entity.D(new b.a.c.d.AlphaModifier(duration, from, to));
	}

	/**
	 * The x a cloud moves from or to: the value over the divisor, so 0 gives 0 whatever the
	 * entity.
	 */
	public static float a(b.a.c.b_2 entity, float divisor, float value) {
		// Float division, so a zero divisor gives infinity for a nonzero value instead of
		// throwing; a value of 100 over 4 gives 25.
		return value / divisor;
	}
}
