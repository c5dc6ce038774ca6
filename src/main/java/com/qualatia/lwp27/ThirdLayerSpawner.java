package com.qualatia.lwp27;

import a.a.a.a.a_2;
import b.a.c.d.f;
import b.a.f.l.e;
import b.a.f.l.i.b_2;

/**
 * Adds a randomized move modifier to the third layer group.
 */
class ThirdLayerSpawner implements b.a.c.d.d.a_2 {
	final LiveWallpaperService service;
	final int index;
	final float size;
	final float spread;

	ThirdLayerSpawner(LiveWallpaperService service, float spread, int index, float size) {
		this.service = service;
		this.spread = spread;
		this.index = index;
		this.size = size;
	}

	@Override
	public void b(e parent, Object pObject) {
		// fromX and toX each draw their own random factor in [0, spread), so they usually differ; with
		// spread 0 both get 0.
		float fromX = a_2.a(service.cloudGroup2[index], 2f, spread * (float)Math.random());
		float toX = a_2.a(service.cloudGroup2[index], 2f, spread * (float)Math.random());

		// For size 6 this gives 3 and 9.
		final float fromY = size - size/2;
		final float toY = size + size/2;

		final b.a.c.d.d.a_2 listener = service.cloudListeners2[index];
		final b_2 ease = b_2.b();

		// Only the first argument differs between the layer spawners: 6 here, 8, 7 and 5 in the
		// others.
		final f cloud = new f(6.0f, fromX, toX, fromY, toY, listener, ease);
		// index must be valid in both cloudGroup2 and cloudListeners2.
		service.cloudGroup2[index].D(cloud);

		a_2.f(5.0f, 1.0f, 5.0f, service.cloudGroup2[index]);

		a_2.e(1.0f, 0.0f, 0.7f, service.cloudGroup2[index]);
	}

	@Override
	public void h(e parent, Object pObject) {
	}
}
