/* Stand-in for AndEngine's EngineOptions: only the camera is used; the manifest sets fullscreen and orientation. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {

	private final Camera mCamera;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
