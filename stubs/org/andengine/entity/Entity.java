/*
 * Stand-in for AndEngine's Entity (GLES2 branch: y grows downward). A node of the scene tree:
 * position relative to the parent, scale and rotation about the centre, alpha, visibility, and
 * entity modifiers run on each update. No drawing: there is no renderer.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private float mX, mY;
	private float mScaleX = 1, mScaleY = 1;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	/** Entities have no size; shapes do. Scale and rotation turn about the centre. */
	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(final float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	/** Culling only saves drawing, and nothing is drawn here. */
	public void setCullingEnabled(final boolean pCullingEnabled) {
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public boolean detachChild(final Entity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** No update handler is ever registered in this stand-in, so there is none to remove. */
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return false;
	}

	public void clearUpdateHandlers() {
	}

	/** Back to a fresh state: visible, updating, scale 1, rotation 0, alpha 1. */
	@Override
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mScaleX = 1;
		mScaleY = 1;
		mRotation = 0;
		mAlpha = 1;
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
		}
		for (int i = mEntityModifiers.size() - 1; i >= 0; i--) {
			if (mEntityModifiers.get(i).isFinished()) {
				mEntityModifiers.remove(i);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final float centerX = getWidth() / 2, centerY = getHeight() / 2;
		final float dx = (pX - centerX) * mScaleX, dy = (pY - centerY) * mScaleY;
		final double angle = Math.toRadians(mRotation);
		final float x = mX + centerX + (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
		final float y = mY + centerY + (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
		return mParent == null ? new float[] { x, y } : mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	/** A scale of 0 anywhere up the chain gives coordinates that are not finite. */
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		final float centerX = getWidth() / 2, centerY = getHeight() / 2;
		final float dx = parent[0] - mX - centerX, dy = parent[1] - mY - centerY;
		final double angle = Math.toRadians(-mRotation);
		return new float[] { centerX + (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) / mScaleX,
				centerY + (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) / mScaleY };
	}
}
