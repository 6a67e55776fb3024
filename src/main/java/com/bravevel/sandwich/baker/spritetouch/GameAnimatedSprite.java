/*
 * Turns AndEngine touch events on an animated sprite into calls on a SpriteClickHandler. It passes
 * along a string tag set by updateCurrentObject, so one handler can tell its sprites apart.
 * Game.getAnimatedSprite builds these sprites from percentage sizes.
 */
package com.bravevel.sandwich.baker.spritetouch;

import com.bravevel.sandwich.baker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An animated sprite that passes its touches to the scene's click handler together with its tag:
 * down to identifyClickButton, move to moveParticularSprite and up to stopDesireFunction.
 */
public class GameAnimatedSprite extends AnimatedSprite {

	/**
	 * Tag handed to every callback. It stays null until updateCurrentObject is called.
	 */
	private String currentObject;
	/**
	 * onAreaTouched calls this with no null check, so it must be set before the sprite is
	 * registered as a touch area.
	 */
	private SpriteClickHandler clickHandler;

	public GameAnimatedSprite(float pX, float pY, float pWidth, float pHeight,
			TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void updateCurrentObject(String currentObject) {
		this.currentObject = currentObject;
	}

	public void setClickHandler(SpriteClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			clickHandler.identifyClickButton(pSceneTouchEvent, currentObject);
		} else if (pSceneTouchEvent.isActionMove()) {
			clickHandler.moveParticularSprite(pSceneTouchEvent, this, currentObject);
		} else if (pSceneTouchEvent.isActionUp()) {
			clickHandler.stopDesireFunction(currentObject);
		}
		// Every touch is reported as handled, including cancel or outside actions that reach no
		// callback, so areas beneath this sprite do not receive it.
		return true;
	}
}
