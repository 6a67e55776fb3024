/* Stand-in for AndEngine's DelayModifier: changes nothing, only takes its time. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {

	public DelayModifier(final float pDuration) {
		this(pDuration, null);
	}

	public DelayModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, 0, 0, 0, 0, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pValueA, final float pValueB) {
	}
}
