/*
 * Stand-in for AndEngine's AnimatedSprite: shows one tile of a tiled region and steps through
 * frames by their durations on each update. A loop count of -1 loops endlessly, 0 plays once,
 * n plays n further times.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	public static final int LOOP_CONTINUOUS = -1;

	/**
	 * Only the tile index is recorded and nothing is drawn, whereas AndEngine's animated sprite
	 * renders the current tile of its tiled region.
	 */
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrameIndex;
	private float mFrameElapsedMilliseconds;
	private int mInitialLoopCount, mRemainingLoopCount;
	private boolean mAnimationRunning, mAnimationStartedFired;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		animate(pFrameDurations, pFrames, LOOP_CONTINUOUS, null);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		animate(pFrameDurations, pFrames, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop,
			final IAnimationListener pAnimationListener) {
		animate(pFrameDurations, pFrames, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	/** The first frame shows at once; the listener hears of the start on the next update. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mInitialLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mFrameIndex = 0;
		mFrameElapsedMilliseconds = 0;
		mAnimationRunning = true;
		mAnimationStartedFired = false;
		mCurrentTileIndex = pFrames[0];
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		final IAnimationListener listener = mAnimationListener;
		if (!mAnimationStartedFired) {
			mAnimationStartedFired = true;
			if (listener != null) {
				listener.onAnimationStarted(this, mInitialLoopCount);
			}
		}
		mFrameElapsedMilliseconds += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameElapsedMilliseconds >= mFrameDurations[mFrameIndex]) {
			mFrameElapsedMilliseconds -= mFrameDurations[mFrameIndex];
			final int oldFrameIndex = mFrameIndex;
			if (mFrameIndex + 1 < mFrames.length) {
				mFrameIndex++;
			} else if (mRemainingLoopCount != 0) {
				if (mRemainingLoopCount > 0) {
					mRemainingLoopCount--;
				}
				if (listener != null) {
					listener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
				}
				mFrameIndex = 0;
			} else {
				mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			}
			mCurrentTileIndex = mFrames[mFrameIndex];
			if (listener != null) {
				listener.onAnimationFrameChanged(this, oldFrameIndex, mFrameIndex);
			}
		}
	}

	public interface IAnimationListener {

		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
