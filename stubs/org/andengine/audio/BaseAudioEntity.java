/* Stand-in for AndEngine's BaseAudioEntity, what music and sounds share: no audio device, so play, pause, looping and volume are kept as state. */
package org.andengine.audio;

public abstract class BaseAudioEntity {

	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
