/*
 * Extends the base move modifier so that the sprite is turned as it moves. Each update compares
 * the sprite's p and t readings with their values before the step.
 */
package com.qualatia.lwp27;

import b.a.c.b_2;
import b.a.c.d.f;
import b.a.f.k.a_2;
import b.a.f.l.i.d;

/**
 * Move modifier that rotates the entity to face its direction of movement.
 */
class SpinningParticle extends f {
	SpinningParticle(ParticleEmitter emitter, float duration, float fromX, float toX, float fromY,
			float toY, final b.a.c.d.d.a_2 listener, final d ease) {
		super(duration, fromX, toX, fromY, toY, listener, ease);
	}

	@Override
	protected void n(float pSecondsElapsed, Object pObject) {
		b_2 sprite = (b_2) pObject;
		float startX = sprite.p();
		float startY = sprite.t();

		// The readings must be taken on both sides of super.n so the difference covers only this
		// step. That difference goes through a_2.a, is scaled by 57.295776, and is passed to g.
		super.n(pSecondsElapsed, sprite);

		final float endX = sprite.p();
		final float endY = sprite.t();
		final float deltaX = endX - startX;
		final float deltaY = endY - startY;
		final float angle = a_2.a(deltaY, deltaX) * 57.295776F;
		sprite.g(angle);
	}
}
