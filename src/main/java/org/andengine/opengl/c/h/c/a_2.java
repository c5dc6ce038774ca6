/*
 * A texture whose storage is first allocated empty in RGBA_8888 and then filled by copying each
 * registered bitmap source into its own region. For each source in list i, m gets a bitmap,
 * uploads it at that source's offsets, recycles it and notifies the update listener. p passes a
 * new b_2 of the given size to n, together with the position.
 */
package org.andengine.opengl.c.h.c;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.ArrayList;

import org.andengine.opengl.c.e;
import org.andengine.opengl.c.f;
import org.andengine.opengl.c.h.c.c.c;

public class a_2 extends org.andengine.opengl.c.h.b_2<c> {
	// ===========================================================
	// Fields
	// ===========================================================

	private final org.andengine.opengl.c.i.a_2 bitmapTextureFormat;

	// ===========================================================
	// Constructors
	// ===========================================================

	public a_2(final e pEngineContext, final int pWidth, final int pHeight,
			final f pTextureOptions) {
    super(pEngineContext, pWidth, pHeight, org.andengine.opengl.c.i.a_2.RGBA_8888.b(), pTextureOptions, null);
		this.bitmapTextureFormat = org.andengine.opengl.c.i.a_2.RGBA_8888;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void m(final org.andengine.opengl.util.b_2 pGLState) {
		// format fills glTexImage2D's internalformat argument, type fills its format argument, and
		// dataType fills its type argument.
		final org.andengine.opengl.c.c pixelFormatInfo = this.bitmapTextureFormat.b();
		final int format = pixelFormatInfo.b();
		final int type = pixelFormatInfo.a();
		final int dataType = pixelFormatInfo.c();

		// This reserves the full this.g by this.h level-0 storage with no pixel data; the
		// per-source uploads below then write into it.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, this.g, this.h, 0, type, dataType, null);

		final boolean useTexSubImage2D = c_2.e;
		// When c_2.e is false, the bitmap is always requested as ARGB_8888 and uploaded through
		// pGLState.m rather than GLUtils.texSubImage2D.
		final Bitmap.Config bitmapConfig = useTexSubImage2D ? this.bitmapTextureFormat.a() : Bitmap.Config.ARGB_8888;

		final ArrayList<c> bitmapSources = this.i;
		final int bitmapSourceCount = bitmapSources.size();
		final org.andengine.opengl.c.h.a_2.a_3<c> textureUpdateListener = this.o();

		/* Upload each bitmap to the texture. */
		for (int i = 0; i < bitmapSourceCount; i++) {
			final c bitmapSource = bitmapSources.get(i);
			try {
				Bitmap bitmap = bitmapSource.d(bitmapConfig);
				if (bitmap != null) {
					boolean powerOfTwoBitmap = b.a.f.k.a_2.b(bitmap.getWidth())
							&& b.a.f.k.a_2.b(bitmap.getHeight())
							&& pixelFormatInfo == org.andengine.opengl.c.c.RGBA_8888;
					// For non-power-of-two sizes, or any format other than RGBA_8888, rows are
					// unpacked with 1-byte alignment. For example, a 3-pixel width at 2 bytes per
					// pixel gives 6-byte rows, which 4-byte alignment would not fit.
					if (!powerOfTwoBitmap) {
						GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
					}

					if (useTexSubImage2D) {
						GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, bitmapSource.a(), bitmapSource.c(), bitmap, type, dataType);
					} else {
						pGLState.m(GLES20.GL_TEXTURE_2D, 0, bitmapSource.a(), bitmapSource.c(), bitmap, b_4);
					}

					// Alignment goes back to 4, the GL default, so later uploads are unaffected.
					if (!powerOfTwoBitmap) {
						GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);
					}

					// The pixel memory is released right after the upload, so this bitmap must not
					// be used again.
					bitmap.recycle();

					if (textureUpdateListener != null) {
						textureUpdateListener.a(this, bitmapSource);
					}
				} else {
					// A null bitmap is turned into the same exception as a failed load, so both
					// cases take the catch path.
					throw new b.a.f.j.c("Caused by: " + bitmapSource.getClass().toString() + " --> " + bitmapSource.toString() + " returned a null Bitmap.");
				}
			} catch (b.a.f.j.c pTextureException) {
				// With a listener, the failure is reported and the loop continues with the next
				// source. Without one, the exception is rethrown and the remaining sources are not
				// uploaded.
				if (textureUpdateListener != null) {
					textureUpdateListener.d(this, bitmapSource, pTextureException);
				} else {
					throw pTextureException;
				}
			}
		}
	}

	public void p(final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
		this.n(new org.andengine.opengl.c.h.c.c.b_2(pWidth, pHeight), pTextureX, pTextureY);
	}
}
