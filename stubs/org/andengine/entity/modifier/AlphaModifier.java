/* Stand-in for AndEngine's AlphaModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFromAlpha, pToAlpha, 0, 0, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pAlpha, final float pUnused) {
		pItem.setAlpha(pAlpha);
	}
}
