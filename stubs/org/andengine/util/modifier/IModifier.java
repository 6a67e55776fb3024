/* Stand-in for AndEngine's IModifier: something that changes an item over time. */
package org.andengine.util.modifier;

public interface IModifier<T> {

	/** Advances by up to pSecondsElapsed and returns the seconds actually used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	interface IModifierListener<T> {

		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
