/* Stand-in for AndEngine's EaseBackIn: pulls back a little before it goes. */
package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {

	static final float OVERSHOOT = 1.70158f;

	private static EaseBackIn INSTANCE;

	public static EaseBackIn getInstance() {
		return (INSTANCE == null) ? INSTANCE = new EaseBackIn() : INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
	}
}
