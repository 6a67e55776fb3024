/* Stand-in for AndEngine's MoveModifier (GLES2 order: fromX, toX, fromY, toY). */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pX, final float pY) {
		pItem.setPosition(pX, pY);
	}
}
