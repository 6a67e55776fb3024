/*
 * Stand-in for AndEngine's Scene: the root of what shows, offering each touch to its registered
 * touch areas, in registration order or last-registered first after
 * setOnAreaTouchTraversalFrontToBack(). The first area whose onAreaTouched returns true takes it;
 * with binding on, that area gets the following MOVE and UP events wherever they land.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mOnAreaTouchTraversalFrontToBack;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private ITouchArea mBoundTouchArea;

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mOnAreaTouchTraversalFrontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	/** Nothing here sets a scene touch listener, so there is nothing to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
	}

	/** Nothing here sets a child scene, so there is none to clear. */
	public void clearChildScene() {
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final ITouchArea boundTouchArea = pSceneTouchEvent.isActionDown() ? null : mBoundTouchArea;
		if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			mBoundTouchArea = null;
		}
		if (boundTouchArea != null && onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
			return true;
		}
		final List<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
		if (mOnAreaTouchTraversalFrontToBack) {
			Collections.reverse(touchAreas);
		}
		for (final ITouchArea touchArea : touchAreas) {
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if ((pSceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled)
						|| (pSceneTouchEvent.isActionMove() && mTouchAreaBindingOnActionMoveEnabled)) {
					mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
