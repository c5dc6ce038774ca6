/*
 * Each call to b starts one SpinningParticle on shootingStars[index], with a random duration and
 * path and the matching listener from shootingStarListeners. index must be valid in both arrays. h
 * does nothing.
 */
package com.qualatia.lwp27;

import b.a.c.d.d.a_2;
import b.a.f.l.e;
import b.a.f.l.i.c;

/**
 * Adds a randomized rotating move modifier to the indexed group.
 */
class ParticleEmitter implements a_2 {
	final LiveWallpaperService service;
	final float width;
	final float height;
	final int index;

	ParticleEmitter(LiveWallpaperService service, float width, float height, int index) {
		this.service = service;
		this.width = width;
		this.height = height;
		this.index = index;
	}

	@Override
	public void b(e parent, Object pObject) {
		// The duration falls in [3, 7) seconds.
		float randomMaxTime = 3 + (float) Math.random() * 4;
		float randomToX = width + (width / 2) * (float) Math.random();
		// With a height of 800, fromY lies in [-400, 0) and toY in [400, 800), so for any positive
		// height the path ends at a larger y than it starts.
		float randomFromY = -(height / 2) + (height / 2) * (float) Math.random();
		float randomToY = (height / 2) + (height / 2) * (float) Math.random();
		a_2 listener = service.shootingStarListeners[index];
		c ease = c.b();
		// x runs from -width/2 to randomToX; with width
		// 480 it ends in [480, 720).
		SpinningParticle particleSystem = new SpinningParticle(this, randomMaxTime, 
				-width/2, randomToX, randomFromY, randomToY, listener, ease);
		service.shootingStars[index].D(particleSystem);

	}

	@Override
	public void h(e parent, Object pObject) {
	}
}
