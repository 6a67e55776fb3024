/*
 * Stand-in for AndEngine's ScreenCapture. There is no renderer, so on the next update after
 * capture() it writes a PNG of the given size in the clear colour (black) and reports the file,
 * or the failure to write it.
 */
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {

	private int mCaptureWidth, mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mScreenCaptureCallback;

	public void capture(final int pCaptureWidth, final int pCaptureHeight, final String pFilePath,
			final IScreenCaptureCallback pScreenCaptureCallback) {
		mCaptureWidth = pCaptureWidth;
		mCaptureHeight = pCaptureHeight;
		mFilePath = pFilePath;
		mScreenCaptureCallback = pScreenCaptureCallback;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		final IScreenCaptureCallback callback = mScreenCaptureCallback;
		if (callback == null) {
			return;
		}
		mScreenCaptureCallback = null;
		final Bitmap bitmap = Bitmap.createBitmap(mCaptureWidth, mCaptureHeight, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(android.graphics.Color.BLACK);
		try (FileOutputStream out = new FileOutputStream(mFilePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (final IOException e) {
			callback.onScreenCaptureFailed(mFilePath, e);
			return;
		}
		callback.onScreenCaptured(mFilePath);
	}

	public interface IScreenCaptureCallback {

		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
