/*
 * Stand-in for AndEngine's game activity: creates the engine from onCreateEngineOptions(), sets
 * the content view, creates the resources and the scene, and starts and stops the engine with
 * resume and pause.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Resources and scene are made synchronously inside onCreate here, whereas AndEngine's
		// BaseGameActivity makes them through callbacks once the render surface exists.
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
		onCreateResources();
		mEngine.setScene(onCreateScene());
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		setContentView(mRenderSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}

	public SoundManager getSoundManager() {
		return mEngine.getSoundManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	public void toastOnUIThread(final CharSequence pText) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BaseGameActivity.this, pText, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
