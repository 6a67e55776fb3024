package com.bravevel.sandwich.baker.interfaces;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;
import com.bravevel.sandwich.baker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * Implementations tell sprites apart only by the distinguish string, so each touchable sprite in a
 * scene needs its own tag. A scene that has no use for dragging or stopping may leave those
 * methods empty.
 */
public interface SpriteClickHandler {
	
	/**This function will responsible to identify to which objects 
	 * sprite is clicked
	 * @param pSceneTouchEvent it gives distraction between MOVE UP AND DOWN event
	 * @param distinguish it is the string which identifies the sprite
	 */
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String distinguish);
	
	/**This function is responsible to move particular sprite  
	 * @param pSceneTouchEvent it gives distraction between MOVE UP AND DOWN event
	 * @param gameSprite it is the particular sprite(here is AnimatedSprite)
	 * @param distinguish it is the string which identifies the sprite
	 */
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite gameSprite, String distinguish);
	
	/**This function is responsible to move particular sprite  
	 * @param pSceneTouchEvent it gives distraction between MOVE UP AND DOWN event
	 * @param gameSprite it is the particular sprite(here is Sprite)
	 * @param distinguish it is the string which identifies the sprite
	 */
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite gameSprite, String distinguish);
	
	/** This function is responsible to stop desire behaviour
	 * @param distinguish identify the object on which the method will be ran 
	 */
	public void stopDesireFunction(String distinguish);
}
