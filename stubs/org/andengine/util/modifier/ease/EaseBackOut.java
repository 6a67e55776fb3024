/* Stand-in for AndEngine's EaseBackOut: overshoots the end a little and settles back. */
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {

	private static EaseBackOut INSTANCE;

	public static EaseBackOut getInstance() {
		return (INSTANCE == null) ? INSTANCE = new EaseBackOut() : INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration - 1;
		return t * t * ((EaseBackIn.OVERSHOOT + 1) * t + EaseBackIn.OVERSHOOT) + 1;
	}
}
