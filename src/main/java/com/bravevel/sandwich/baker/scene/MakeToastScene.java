/*
 * Builds the toast step of the game as an AndEngine scene. createResource caches this screen's
 * texture region and borrows MixtureScene's region for the arrow images, so it must run after
 * MixtureScene's resources exist and before createScene. createScene resets the scene and attaches
 * the background, toaster, toasts, progress bar and arrows in that order, which is also their draw
 * order. Taps arrive through identifyClickButton, keyed by the tag each sprite gets in
 * performActionsOnSprite. Pressing the toaster button hides both toasts and plays a 5 second bar
 * and button sequence, after which the toasts return and the right arrow appears; the arrows lead
 * to RollingScene or FryingPattieScene.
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
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MakeToastScene extends Scene implements SpriteClickHandler {
	private GameAnimatedSprite  bg,barStrip,leftArrow,rightArrow;
	private GameAnimatedSprite toastOne,toastTwo,toasterButton;
	private TiledTextureRegion makeToastScreenRegion;
	private TiledTextureRegion mixtureScreenRegion;
	private Game activity;
	/**
	 * Set only in createResource, so getMakeToastSceneInstance returns null until that has run.
	 */
	private static MakeToastScene instance;
	public static MakeToastScene getMakeToastSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		MixtureScene mixtureScreen=MixtureScene.getMixtureSceneInstance();
		mixtureScreenRegion=mixtureScreen.getMixtureScreenResource();
		this.makeToastScreenRegion = getResourceManager().getAnimatedRegion("gfx/make_toast_screen/", "make_toast_screen.xml", new int[1], 6);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMakeToastResource() {
		return makeToastScreenRegion;
	}

	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		toaster();
		toast();
		startBar();
		arrow();
		activity.admobInterstial();

	}
	
	private void startBar() {
		// Each sprite here is held on one tile of the region by animating a single 1 ms frame of
		// the given tile index.
		GameAnimatedSprite bar=activity.getAnimatedSprite(15, 15, 70, 10, makeToastScreenRegion);
		attachChild(bar);
		bar.animate(new long[]{1},new int[]{4});
		
		
		// The strip is a child of the bar, so its coordinates are relative to the bar; the
		// toaster-button handler slides it along the bar and back.
		barStrip=activity.getAnimatedSprite(3, 0, 5, 10, makeToastScreenRegion);
		bar.attachChild(barStrip);
		barStrip.animate(new long[]{1},new int[]{5});
		
		
	}

	private void toast() {
		this.toastOne=activity.getAnimatedSprite(33.5f, 50.8f, 30, 4, makeToastScreenRegion);
		attachChild(toastOne);
		this.toastOne.animate(new long[]{1},new int[]{1});
		toastOne.setRotation(9);
		
		toastTwo=activity.getAnimatedSprite(25, 53, 30, 4, makeToastScreenRegion);
		attachChild(toastTwo);
		this.toastTwo.animate(new long[]{1},new int[]{1});
		toastTwo.setRotation(9);
		
	}

	private void toaster() {
		GameAnimatedSprite toaster=activity.getAnimatedSprite(15,50,65, 35, makeToastScreenRegion);		 
		 attachChild(toaster);
		 toaster.animate(new long[]{1},new int[]{2});
		 
		 toasterButton=activity.getAnimatedSprite(68, 60,8,4, makeToastScreenRegion);
		 performActionsOnSprite(toasterButton, "toasterButton");
		 registerTouchArea(toasterButton);
		 toasterButton.animate(new long[]{1},new int[]{3});
		 // The pulse loops between scale 1.0 and 1.4, half a second each way, until
		 // identifyClickButton clears it on the first press.
		 toasterButton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 1.4f),new ScaleModifier(0.5f, 1.4f,1.0f))));
	}

	private void arrow() {
		leftArrow=activity.getAnimatedSprite(10, 80,23,10,mixtureScreenRegion);
		performActionsOnSprite(leftArrow, "leftArrow");
		registerTouchArea(leftArrow);
		leftArrow.animate(new long[]{1},new int[]{26});
		animateLeftArrow(leftArrow);
		
		// The right arrow is attached but hidden and is not a touch area, so taps on its spot do
		// nothing until visibleRightArrow enables it.
		rightArrow=activity.getAnimatedSprite(65, 80,23,10,mixtureScreenRegion);
	    performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[]{1},new int[]{27});
		rightArrow.setVisible(false);
		
	}
	
	private void performActionsOnSprite(GameAnimatedSprite sprite,String distinguesh){
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()){
			attachChild(sprite);
		}
	}
	
	private void visibleRightArrow(){
		// Called only from the toaster-button finish listener; registering the touch area here
		// rather than in arrow() is what keeps the right arrow inert until toasting ends.
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}
	
	private void animateLeftArrow(GameAnimatedSprite sprite){
		 // Loops forever: a 1 s bounce-eased move left by getSize("w", 6) from the x captured at
		 // this call, then a 1 s linear move back, a 2 s cycle; animateRightArrow mirrors it to
		 // the right.
		 sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1f,sprite.getX(),sprite.getX()-activity.getSize("w", 6),EaseBounceOut.getInstance()),new MoveXModifier(1f,sprite.getX()-activity.getSize("w", 6),sprite.getX()))));
	}
	
	private void animateRightArrow(GameAnimatedSprite sprite){
		 sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1f,sprite.getX(),sprite.getX()+activity.getSize("w", 6),EaseBounceOut.getInstance()),new MoveXModifier(1f,sprite.getX()+activity.getSize("w", 6),sprite.getX()))));
	}

	private void initilazeVariable() {
	}

	private void actionsOnScene() {
		this.reset();
		this.setCullingEnabled(true);
		// Front-to-back traversal offers a touch to the last-attached touch area first, and the
		// binding flags keep later events of a gesture going to the area that took the down event.
		this.setOnAreaTouchTraversalFrontToBack();
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);

	}

	private void bg() {
		bg=activity.getAnimatedSprite(0, 0, 100, 100, makeToastScreenRegion);
		attachChild(bg);
		bg.animate(new long[]{1},new int[]{0});
	}
	

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent,String buttonObj) {
		// soundInfo 1 means muted (MenuScene writes 1 on mute and 2 on unmute); the default 0
		// counts as sound on, so the click plays.
		if(activity.getSharedPreferences().getInt("soundInfo",0)!=1){
		activity.getSound()[0].setVolume(0.3f);
		activity.getSound()[0].play();
		}
		if (buttonObj.equals("leftArrow")){
			// The current scene is cleared and the next one rebuilt with createScene before
			// setScene, so it is fully populated when it becomes current.
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getRollingScene().createScene();
			getSceneManager().setScene(activity.getRollingScene());
		}else
		if (buttonObj.equals("rightArrow")){
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getFryingPattieScene().createScene();
			getSceneManager().setScene(activity.getFryingPattieScene());
		}
		else if(buttonObj.equals("toasterButton")){
			// Unregistering ignores any further press; clearing the pulse leaves the button at
			// whatever scale the loop had reached, hence the reset to 1.
			unregisterTouchArea(toasterButton);
			toasterButton.clearEntityModifiers();
			toasterButton.setScale(1);
			toastOne.setVisible(false);
			toastTwo.setVisible(false);
			// The strip slides right by getSize("w", 60) in 1 s, holds 3 s, then returns in 1 s;
			// both targets are computed from its x before the slide.
			barStrip.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(1, barStrip.getX(), barStrip.getX()+activity.getSize("w", 60f)),new DelayModifier(3),new MoveXModifier(1, barStrip.getX()+activity.getSize("w", 60f),barStrip.getX())));
			// The button's run matches the strip: 1 s down by getSize("h", 11) and slightly right,
			// a 3 s hold, 1 s back. The listener sits on the last move, so it fires at 1 + 3 + 1 =
			// 5 s, when the toasts reappear and the right arrow is enabled.
			toasterButton.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1, toasterButton.getX(), toasterButton.getX()+activity.getSize("w", 0.2f),toasterButton.getY(),toasterButton.getY()+activity.getSize("h", 11)),new DelayModifier(3),new MoveModifier(1, toasterButton.getX()+activity.getSize("w", 0.2f),toasterButton.getX(),toasterButton.getY()+activity.getSize("h", 11),toasterButton.getY(),new IEntityModifier.IEntityModifierListener() {
				
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					
					
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			          toastOne.setVisible(true);
			          toastTwo.setVisible(true);
			          visibleRightArrow();
					
				}
			})));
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
		
		
	}
}
