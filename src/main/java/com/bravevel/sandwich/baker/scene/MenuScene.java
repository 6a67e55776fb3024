/*
 * Shows the title menu. createResource loads the menu region and must precede createScene, which
 * resets the scene and adds the background, sound button, start button and title. The sound
 * button, start button and title start at scale 0 and pop in at staggered delays while further
 * modifiers pulse or spin them. Taps come through identifyClickButton: the sound button toggles
 * the soundInfo preference and the music, and the start button moves on to MixtureScene after a
 * short pause.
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
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene implements SpriteClickHandler {
	
	private TiledTextureRegion menuScreenRegion;
	private GameAnimatedSprite menuBg,soundButton,startButton,gameTitle;
	private static MenuScene instance;
	private Game activity;
	public static MenuScene getMenuSceneInstance() {
		return instance;
	}
	public void createResource(){
		instance = this;
		activity = Game.getGameInstance();
		this.menuScreenRegion = getResourceManager().getAnimatedRegion("gfx/menu_screen/", "menu_screen.xml", new int[1], 6);
	
	}	

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}
	public TiledTextureRegion getMenuResource() {
		return menuScreenRegion;
	}

	public void createScene(){
		this.reset();
		this.setCullingEnabled(true);
		menuBg();
		soundButton();
		startButton();
		gameTitle();
		activity.showStartAp();
		activity.admobInterstial();
		
		
	}
	
	private void animateSprite(GameAnimatedSprite icon, float timeDuration){
		 // Waits timeDuration, then loops forever: 1.4 s scaling x from 1.1 to 1.0 while y goes
		 // from 1.0 to 1.1, then 1.4 s back, all bounce-eased. It runs alongside appearSprite's
		 // modifier, each counting its delay from its own registration.
		 icon.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(timeDuration),(new LoopEntityModifier(
						 new SequenceEntityModifier(new ScaleModifier(1.4f, 1.1f, 1.0f,1.0f,1.1f,EaseBounceOut.getInstance()),
								 new ScaleModifier(1.4f, 1.0f, 1.1f,1.1f,1.0f,EaseBounceOut.getInstance()))))));
	}
	
	private void appearSprite(GameAnimatedSprite icon, float timeDuration){
		 // Grows the sprite from scale 0 to 1 over 1 s after timeDuration; for example the sound
		 // button appears at 0.9 s and is full size at 1.9 s, just before its pulse starts at 2 s.
		 icon.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(timeDuration),new ScaleModifier(1.0f, 0.0f, 1.0f,EaseBounceOut.getInstance())));
	}
	
	private void gameTitle(){
		gameTitle=activity.getAnimatedSprite(5, 2, 67, 40, menuScreenRegion);
		attachChild(gameTitle);
		gameTitle.animate(new long[]{1},new int[]{5});
		gameTitle.setScale(0);
		appearSprite(gameTitle,0.3f);
		rotateTitle();
	}
	
	private void rotateTitle(){
		// Waits 4 s, then spins 360 degrees in 1 s, repeating every 5 s; the first spin begins
		// after the title's pop-in (0.3 s delay plus 1 s) has finished.
		gameTitle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(4),
				new RotationModifier(1, 0, 360))));
	}
	
	private void performActionsOnSprite(GameAnimatedSprite sprite,String distinguesh){
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		attachChild(sprite);
		
	}
	
	private void soundButton(){
		soundButton=activity.getAnimatedSprite(10, 55, 15,10, menuScreenRegion);
		performActionsOnSprite(soundButton, "soundButton");
		registerTouchArea(soundButton);
		// Tile 2 shows sound on and tile 3 muted; preference 0 (never written) and 2 both count as
		// on. identifyClickButton later reads this tile back as the toggle state.
		if(activity.getSharedPreferences().getInt("soundInfo",0)==0||activity.getSharedPreferences().getInt("soundInfo",0)==2){
			soundButton.animate(new long[]{1},new int[]{2});
		}else{
			soundButton.animate(new long[]{1},new int[]{3});
		}
		soundButton.setScale(0);
		appearSprite(soundButton,0.9f);
		animateSprite(soundButton,2f);
		
	}
	
	private void startButton(){
		startButton=activity.getAnimatedSprite(60, 45, 33,20, menuScreenRegion);
		startButton.animate(new long[]{1},new int[]{0});
		performActionsOnSprite(startButton, "startButton");
		registerTouchArea(startButton);
		startButton.setScale(0);
		appearSprite(startButton,1.5f);
		animateSprite(startButton,2f);
		
	}
	

	private void menuBg(){
		menuBg=activity.getAnimatedSprite(0, 0, 100, 100, menuScreenRegion);
		attachChild(menuBg);
		menuBg.animate(new long[]{1},new int[]{4});
	}
	
	
	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent,String buttonObj) {
		// The click plays with the preference as it stood before the toggle below: muting from 2
		// still plays it, unmuting from 1 does not.
		if(activity.getSharedPreferences().getInt("soundInfo",0)!=1){
			activity.getSound()[0].setVolume(0.2f);
			activity.getSound()[0].play();
		}
		if (buttonObj.equals("soundButton")){
			// Tile 2 means sound is on, so this branch mutes by saving 1 and pausing the music;
			// the other branch saves 2 and resumes it.
			if(soundButton.getCurrentTileIndex()==2){
				soundButton.animate(new long[]{1},new int[]{3});
				activity.getEditor().putInt("soundInfo",1);
				activity.getMusic()[0].pause();
			}else{
				soundButton.animate(new long[]{1},new int[]{2});
				activity.getEditor().putInt("soundInfo",2);
				activity.getMusic()[0].play();
			}
			// Both branches only stage the value on the editor; commit is what writes it to the
			// shared preferences.
			activity.getEditor().commit();
		}else if(buttonObj.equals("startButton")){
			// The pressed tile stays visible during the 0.2 s before the switch.
			startButton.animate(new long[]{1},new int[]{1});
			moveToNextScreen();
			
		}

		
	}
	private void moveToNextScreen(){
		// The delay is registered on the scene itself, so its listener runs from the scene's
		// update after 0.2 s; only then is MixtureScene built and made current.
		this.registerEntityModifier(new DelayModifier(0.2f, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				activity.getMixtureScene().createScene();
				getSceneManager().setScene(activity.getMixtureScene());
				
			}
		}));
		
	}
	
	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}


	@Override
	public void stopDesireFunction(String buttonObj) {
		
		
	}
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameSprite icon, String buttonObj) {
		
		
	}
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite icon, String buttonObj) {
		
		
	}
	

}
