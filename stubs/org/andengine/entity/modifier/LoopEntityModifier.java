/* Stand-in for AndEngine's LoopEntityModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.LoopModifier;

public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS, null);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount,
			final ILoopEntityModifierListener pLoopModifierListener) {
		super(pEntityModifier, pLoopCount, pLoopModifierListener);
	}

	public interface ILoopEntityModifierListener extends LoopModifier.ILoopModifierListener<IEntity> {
	}
}
