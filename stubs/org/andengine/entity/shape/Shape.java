/*
 * Stand-in for AndEngine's Shape: an entity with a size that is hit by a touch inside its
 * transformed bounds (scene coordinates, through the parent chain) and collides by scene-space
 * bounds. The blend function is kept, not drawn.
 */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements ITouchArea {

	private float mWidth, mHeight;
	private int mBlendFunctionSource, mBlendFunctionDestination;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	public boolean collidesWith(final Shape pOtherShape) {
		final float[] bounds = getSceneBounds(), other = pOtherShape.getSceneBounds();
		return bounds[0] <= other[2] && other[0] <= bounds[2] && bounds[1] <= other[3] && other[1] <= bounds[3];
	}

	/** minX, minY, maxX, maxY of the four corners in scene coordinates. */
	private float[] getSceneBounds() {
		final float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int corner = 0; corner < 4; corner++) {
			final float[] point = convertLocalCoordinatesToSceneCoordinates(corner % 2 * mWidth, corner / 2 * mHeight);
			bounds[0] = Math.min(bounds[0], point[0]);
			bounds[1] = Math.min(bounds[1], point[1]);
			bounds[2] = Math.max(bounds[2], point[0]);
			bounds[3] = Math.max(bounds[3], point[1]);
		}
		return bounds;
	}
}
