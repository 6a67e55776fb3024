/*
 * Runs the rolling step: a background, a container, the mixture and a draggable roller, plus
 * arrows drawn from MixtureScene's region. createResource caches this screen's region and borrows
 * MixtureScene's, so it must run after MixtureScene's resources exist and before createScene.
 * Dragging the roller while it overlaps the mixture moves it vertically, and the first such drag
 * starts a 4 s timer that plays the mixture's remaining frames and reveals the right arrow. The
 * left arrow returns to MixtureScene and the right one goes to MakeToastScene.
 */
package com.bravevel.sandwich.baker.scene;

import com.bravevel.sandwich.baker.Game;
import com.bravevel.sandwich.baker.interfaces.SpriteClickHandler;
import com.bravevel.sandwich.baker.manager.ResourcesManager;
import com.bravevel.sandwich.baker.manager.SceneManager;
import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;
import com.bravevel.sandwich.baker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class RollingScene extends Scene implements SpriteClickHandler {
	private GameAnimatedSprite mixture, bg,leftArrow,rightArrow,roller;
	private TiledTextureRegion rollingScreenRegion;
	private TiledTextureRegion mixtureScreenRegion;
	private Game activity;
	private static RollingScene instance;
	/**
	 * Set by the first roller drag over the mixture so the 4 s timer is registered only once;
	 * initilazeVariable clears it on every createScene, so rebuilding the scene re-arms it.
	 */
	private boolean runOnce;
	public static RollingScene getRollingSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		MixtureScene mixtureScreen=MixtureScene.getMixtureSceneInstance();
		mixtureScreenRegion=mixtureScreen.getMixtureScreenResource();
		this.rollingScreenRegion = getResourceManager().getAnimatedRegion("gfx/rolling_screen/", "rolling_screen.xml", new int[1], 7);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getRollingResource() {
		return rollingScreenRegion;
	}

	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		container();
		mixture();
		roller();
		arrow();
		activity.admobInterstial();

	}
	
	private void arrow() {
		leftArrow=activity.getAnimatedSprite(10, 80,23,10,mixtureScreenRegion);
		performActionsOnSprite(leftArrow, "leftArrow");
		registerTouchArea(leftArrow);
		leftArrow.animate(new long[]{1},new int[]{26});
		animateLeftArrow(leftArrow);
		
		rightArrow=activity.getAnimatedSprite(65, 80,23,10,mixtureScreenRegion);
	    performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[]{1},new int[]{27});
		// Hidden and not yet a touch area; visibleRightArrow enables it when the mixture timer
		// finishes.
		rightArrow.setVisible(false);
		
	}
	
	private void visibleRightArrow(){
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}
	
	private void animateLeftArrow(GameAnimatedSprite sprite){
		 // Loops a 1 s bounce-eased move left by getSize("w", 6) from the x read at this call,
		 // then a 1 s move back; the right-arrow version mirrors it.
		 sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1f,sprite.getX(),sprite.getX()-activity.getSize("w", 6),EaseBounceOut.getInstance()),new MoveXModifier(1f,sprite.getX()-activity.getSize("w", 6),sprite.getX()))));
	}
	
	private void animateRightArrow(GameAnimatedSprite sprite){
		 sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1f,sprite.getX(),sprite.getX()+activity.getSize("w", 6),EaseBounceOut.getInstance()),new MoveXModifier(1f,sprite.getX()+activity.getSize("w", 6),sprite.getX()))));
	}
	
	private void roller(){
		roller=activity.getAnimatedSprite(15, 60,70,10, rollingScreenRegion);
		performActionsOnSprite(roller, "roller");
		registerTouchArea(roller);
		roller.animate(new long[]{1},new int[]{6});
	}
	
	private void performActionsOnSprite(GameAnimatedSprite sprite,String distinguesh){
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		// Attaches only sprites without a parent, so a sprite already in the tree is not attached
		// a second time.
		if (!sprite.hasParent()){
			attachChild(sprite);
		}
	}

	private void mixture() {
		mixture=activity.getAnimatedSprite(20, 30, 60, 40, rollingScreenRegion);
		attachChild(mixture);
		mixture.animate(new long[]{1},new int[]{2});
	}

	private void container() {
		// Attached before the mixture, so the mixture is drawn on top of it.
		GameAnimatedSprite conatiner=activity.getAnimatedSprite(15,25, 70, 50, rollingScreenRegion);
		attachChild(conatiner);
		conatiner.animate(new long[]{1},new int[]{1});
	}

	private void initilazeVariable() {
		runOnce=false;
	}

	private void actionsOnScene() {
		this.reset();
		this.setCullingEnabled(true);
		this.setOnAreaTouchTraversalFrontToBack();
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		// Move binding keeps move events going to the roller once it took the down event, even if
		// the finger slips off its bounds; front-to-back traversal offers touches to the
		// last-attached area first.
		this.setTouchAreaBindingOnActionMoveEnabled(true);

	}

	private void bg() {
		bg=activity.getAnimatedSprite(0, 0, 100, 100, rollingScreenRegion);
		attachChild(bg);
		bg.animate(new long[]{1},new int[]{0});
	}
	
	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent,String buttonObj) {
		if(activity.getSharedPreferences().getInt("soundInfo",0)!=1){
		activity.getSound()[0].setVolume(0.3f);
		activity.getSound()[0].play();
		}
		// A roller tap only plays the click above; its dragging is handled in
		// moveParticularSprite.
		if (buttonObj.equals("roller")) {
			
		} else if (buttonObj.equals("leftArrow")){
			// The current scene is cleared and the target rebuilt with createScene before
			// setScene, so it is populated when shown.
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getMixtureScene().createScene();
			getSceneManager().setScene(activity.getMixtureScene());
		}else if (buttonObj.equals("rightArrow")){
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getMakeToastScene().createScene();
			getSceneManager().setScene(activity.getMakeToastScene());
		}
	}

	@Override
	public void stopDesireFunction(String buttonObj) {
		
		
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameSprite icon, String buttonObj) {
		
		
	}
	
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameAnimatedSprite icon, String buttonObj) {
		
		// The roller follows the finger vertically only while it overlaps the mixture, centred on
		// the touch (touch y minus half its height), with the touch y held within the mixture so
		// the roller stays on it. Its x never changes.
		if (buttonObj.equals("roller")){
			if(icon.collidesWith(mixture)){
				// For example, with the mixture at y 300 and height 400 and a touch at y 800:
				// min(700, 800) = 700, max(300, 700) = 700, and a roller 100 high lands at y 650.
				icon.setY(Math.max(mixture.getY(), Math.min(mixture.getY()+mixture.getHeight(), pSceneTouchEvent.getY()))-(icon.getHeight()/2));
				// Without this flag every move event over the mixture would register another
				// delay, replaying the mixture frames and re-registering the right arrow each
				// time.
				if(runOnce==false){
					runOnce=true;
					// The 4 s count starts at the first overlapping drag and runs on the scene
					// whether or not the player keeps dragging or lifts the finger.
					this.registerEntityModifier(new DelayModifier(4, new IEntityModifier.IEntityModifierListener() {
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							// Three 500 ms frames on tiles 3, 4 and 5, played once without
							// looping, so the mixture stays on tile 5.
							mixture.animate(new long[]{500,500,500},new int[]{3,4,5}, false);
							visibleRightArrow();
			
						}
					}));
				}	
			}
		}
	}
}
