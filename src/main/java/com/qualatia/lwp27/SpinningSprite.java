/*
 * Same turning move modifier as SpinningParticle, but built from the service instead of an
 * emitter. Each update measures how the sprite's p and t readings change.
 */
package com.qualatia.lwp27;

import b.a.c.b_2;
import b.a.c.d.f;
import b.a.f.k.a_2;
import b.a.f.l.i.d;

/**
 * Move modifier that rotates the entity to face its direction of movement.
 */
class SpinningSprite extends f {
	SpinningSprite(LiveWallpaperService service, float pDuration,
			float pFromX, float pToX, float pFromY,
			float pToY, final b.a.c.d.d.a_2 pListener, final d pEase) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pListener, pEase);

	}

	@Override
	protected void n(float pSecondsElapsed, Object pObject) {
		b_2 sprite = (b_2) pObject;
		float startX = sprite.p();
		float startY = sprite.t();

		// super.n must run between the two readings. The change it makes is passed through a_2.a,
		// scaled by 57.295776 and handed to g.
		super.n(pSecondsElapsed, sprite);

		final float endX = sprite.p();
		final float endY = sprite.t();
		final float deltaX = endX - startX;
		final float deltaY = endY - startY;
		final float angle = a_2.a(deltaY, deltaX) * 57.295776F;
		sprite.g(angle);
	}
}
