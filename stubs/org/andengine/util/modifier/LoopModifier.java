/*
 * Stand-in for AndEngine's LoopModifier: runs its modifier a count of times, or endlessly with
 * LOOP_CONTINUOUS, telling the listener when each loop (indexed from 0) starts and finishes.
 */
package org.andengine.util.modifier;

public class LoopModifier<T> implements IModifier<T> {

	public static final int LOOP_CONTINUOUS = -1;

	private final IModifier<T> mModifier;
	private final int mLoopCount;
	private final ILoopModifierListener<T> mLoopModifierListener;
	private int mLoop;
	private boolean mLoopStarted, mFinished;

	/**
	 * No IModifierListener is taken, so unlike AndEngine's LoopModifier nothing reports the start
	 * and end of the whole run.
	 */
	public LoopModifier(final IModifier<T> pModifier, final int pLoopCount, final ILoopModifierListener<T> pLoopModifierListener) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
		mLoopModifierListener = pLoopModifierListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		float used = 0;
		while (!mFinished && used < pSecondsElapsed) {
			if (!mLoopStarted) {
				mLoopStarted = true;
				if (mLoopModifierListener != null) {
					mLoopModifierListener.onLoopStarted(this, mLoop, mLoopCount);
				}
			}
			final float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
			used += step;
			if (!mModifier.isFinished()) {
				break;
			}
			if (mLoopModifierListener != null) {
				mLoopModifierListener.onLoopFinished(this, mLoop, mLoopCount);
			}
			mLoop++;
			mLoopStarted = false;
			if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
				mFinished = true;
			} else {
				mModifier.reset();
			}
			if (step == 0) {
				break;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mLoopStarted = false;
		mFinished = false;
		mModifier.reset();
	}

	public interface ILoopModifierListener<T> {

		void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);

		void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
	}
}
