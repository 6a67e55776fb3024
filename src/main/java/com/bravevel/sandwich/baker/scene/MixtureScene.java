/*
 * Runs the mixing step as a six-ingredient sequence followed by stirring. createResource must run
 * first, because it sets the activity and texture regions that createScene and every later step
 * read. Each ingredient becomes tappable only after the previous one's animation ends, through
 * modifier and animation listeners: 0 → 1 → 2 → 3 → 4 → 5. The egg animation then drops the spoon
 * into the bowl. Dragging the spoon, or tapping its button, lowers the shared alphaDecremnt level.
 * That level fades the ingredient layers, switches finalMixture frames, and below zero reveals the
 * right arrow that moves on to the rolling scene.
 */
package com.bravevel.sandwich.baker.scene;

import android.opengl.GLES20;

import com.bravevel.sandwich.baker.Game;
import com.bravevel.sandwich.baker.interfaces.SpriteClickHandler;
import com.bravevel.sandwich.baker.manager.ResourcesManager;
import com.bravevel.sandwich.baker.manager.SceneManager;
import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;
import com.bravevel.sandwich.baker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MixtureScene extends Scene implements
		SpriteClickHandler {
	private Game activity;
	private GameAnimatedSprite bg, spoonButton, leftArrow, rightArrow, spoon,
			finalMixture, milkMixture, flourMixture, milkAnim, flourAnim,
			sugarAnim;
	/**
	 * Shared stir progress, reset to 1 by initilazeVariable. Dragging lowers it by .002 per move
	 * event and each automatic stir loop lowers it by .2. Both paths apply the same thresholds:
	 * below .6, below .3, and below 0.
	 */
	private float alphaDecremnt;
	private TiledTextureRegion sugarRegion, eggRegion;
	/**
	 * Six ingredient sprites whose index is also the order in which they are unlocked; each
	 * sprite's click tag starts with that index.
	 */
	private GameAnimatedSprite[] ingredient;
	private TiledTextureRegion mixtureScreenRegion;
	/**
	 * Set by createResource, so getMixtureSceneInstance returns null until createResource has run
	 * at least once.
	 */
	private static MixtureScene instance;

	public static MixtureScene getMixtureSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		sugarRegion = getResourceManager().getTiledRegion(436, 250,
				"gfx/make_mixture_screen/sugar_pour.png", 1, 3);
		getResourceManager().getTiledRegion(1098, 1128,
				"gfx/make_mixture_screen/vanela_anim.png", 3, 2);
		eggRegion = getResourceManager().getTiledRegion(1275, 1106,
				"gfx/make_mixture_screen/egg_anim.png", 3, 2);
		mixtureScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/make_mixture_screen/", "mixture_screen.xml",
				new int[1], 30);

	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMixtureScreenResource() {
		return mixtureScreenRegion;
	}

	/**
	 * Attach order is draw order, so the background goes first and the arrows last.
	 * initilazeVariable and actionsOnScene run before any sprite is built, so progress and touch
	 * settings start fresh on every rebuild.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		bowl();
		finalMixture();
		ingredientMixture();
		ingredientAnim();
		ingredient();
		spoon();
		arrow();
		activity.admobInterstial();
	}

	private void arrow() {
		leftArrow = activity.getAnimatedSprite(10.f, 60.f, 23.f, 10.f,
				mixtureScreenRegion);
		performActionsOnSprite(leftArrow, "leftArrow");
		attachChild(leftArrow);
		registerTouchArea(leftArrow);
		// A one-frame animation pins the sprite to a single tile of the mixture sheet; the same
		// idiom selects the art for most sprites here.
		leftArrow.animate(new long[] { 1 }, new int[] { 26 });
		animateLeftArrow(leftArrow);

		rightArrow = activity.getAnimatedSprite(65.f, 60.f, 23.f, 10.f,
				mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		attachChild(rightArrow);
		rightArrow.animate(new long[] { 1 }, new int[] { 27 });
		// The right arrow stays hidden and unregistered until stirring pushes alphaDecremnt below
		// zero.
		rightArrow.setVisible(false);

	}

	private void visibleRightArrow() {
		// Only show and register the arrow once
		if (rightArrow.isVisible()) {
			return;
		}
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}

	private void animateLeftArrow(GameAnimatedSprite sprite) {
		// Loops forever: a bounce-eased slide 6 width units left, then a plain slide back. Both
		// ends come from getX at registration time.
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(1.0f,
						sprite.getX(),
						sprite.getX() - activity.getSize("w", 6.f),
						EaseBounceOut.getInstance()), new MoveXModifier(1.0f,
						sprite.getX() - activity.getSize("w", 6.f),
						sprite.getX()))));
	}

	private void animateRightArrow(GameAnimatedSprite sprite) {
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(1.0f,
						sprite.getX(),
						sprite.getX() + activity.getSize("w", 6.f),
						EaseBounceOut.getInstance()), new MoveXModifier(1.0f,
						sprite.getX() + activity.getSize("w", 6.f),
						sprite.getX()))));

	}

	private void finalMixture() {
		finalMixture = activity.getAnimatedSprite(23.f, 78.5f, 55.f, 13.f,
				mixtureScreenRegion);
		attachChild(finalMixture);
		finalMixture.animate(new long[] { 1 }, new int[] { 13 });
		// Hidden until the first stir, when both stirring paths make it visible.
		finalMixture.setVisible(false);

	}

	private void spoon() {
		// Starts above the top edge (y = -60); the "egg" animation listener drops it into view.
		spoon = activity.getAnimatedSprite(30.f, -60.f, 35.f, 25.f,
				mixtureScreenRegion);
		attachChild(spoon);
		spoon.animate(new long[] { 1 }, new int[] { 20 });
		// Registered before its button, so a tap on the button still reaches the button first.
		performActionsOnSprite(spoon, "spoon");
		registerTouchArea(spoon);

		spoonButton = activity.getAnimatedSprite(3.f, 3.5f, 8.f, 4.f,
				mixtureScreenRegion);
		// Attached as a child of the spoon, so the button travels with the spoon when it is
		// dragged or stirs.
		spoon.attachChild(spoonButton);
		performActionsOnSprite(spoonButton, "spoonButton");
		registerTouchArea(spoonButton);
		spoonButton.animate(new long[] { 1 }, new int[] { 29 });
		scaleSprite(spoonButton);
	}

	private void ingredientMixture() {
		milkMixture = activity.getAnimatedSprite(23.f, 78.5f, 55.f, 13.f,
				mixtureScreenRegion);
		attachChild(milkMixture);
		milkMixture.animate(new long[] { 1 }, new int[] { 12 });
		// Starts fully transparent; GameAnimationListioner fades it to 1 over 4 seconds when the
		// milk pour starts.
		milkMixture.setAlpha(0.f);

		flourMixture = activity.getAnimatedSprite(23.f, 78.5f, 55.f, 13.f,
				mixtureScreenRegion);
		attachChild(flourMixture);
		flourMixture.animate(new long[] { 1 }, new int[] { 10 });
		flourMixture.setAlpha(0.f);
	}

	private void ingredientAnim() {
		milkAnim = activity.getAnimatedSprite(48.f, 68.f, 7.f, 18.f,
				mixtureScreenRegion);
		attachChild(milkAnim);
		milkAnim.setVisible(false);

		flourAnim = activity.getAnimatedSprite(52.6f, 71.f, 7.f, 18.f,
				mixtureScreenRegion);
		attachChild(flourAnim);
		flourAnim.setVisible(false);

		sugarAnim = activity.getAnimatedSprite(47.f, 78.f, 25.f, 5.f,
				sugarRegion);
		attachChild(sugarAnim);
		sugarAnim.setVisible(false);
		// The sugar pour strip is turned -90 degrees so its frames run vertically into the bowl.
		sugarAnim.setRotation(-90.f);

	}

	private void bowl() {
		GameAnimatedSprite bowl = activity.getAnimatedSprite(10.f, 72.f, 80.f,
				25.f, mixtureScreenRegion);
		attachChild(bowl);
		bowl.animate(new long[] { 1 }, new int[] { 8 });

	}

	private void ingredient() {
		ingredient = new GameAnimatedSprite[6];
		TiledTextureRegion temp = null;
		for (int i = 0; i < ingredient.length; i++) {

			// Indices 0–4 draw from the mixture sheet; only index 5 (the egg) uses the separate
			// egg sheet.
			if (i <= 4) {
				temp = mixtureScreenRegion;
			} else if (i == 5) {
				temp = eggRegion;
			}
			// Lays the sprites out in two columns and three rows. For example, i=3 gives x = 23 +
			// 1*30 = 53 and y = 3 + 1*17 = 20; i=4 gives (23, 37). The branches below then nudge
			// and resize individual items.
			ingredient[i] = activity
					.getAnimatedSprite(23 + i % 2 * 30, 3 + i / 2 * 17, 18.f,
							14.f, temp);

			// The tag is the index followed by "iiiiingredient", e.g. "3iiiiingredient";
			// identifyClickButton recognises the 'i' in the second character and parses the
			// leading digit back out.
			performActionsOnSprite(ingredient[i], i + "iiiiingredient");
			if (i == 0) {
				ingredient[i].animate(new long[] { 1 }, new int[] { 11 });
			} else if (i == 1) {
				ingredient[i].animate(new long[] { 1 }, new int[] { 9 });
			} else if (i == 2) {
				ingredient[i]
						.setPosition(ingredient[i].getX(),
								ingredient[i].getY()
										+ activity.getSize("h", 3.f));
				ingredient[i].setSize(activity.getSize("w", 18.f),
						activity.getSize("h", 10.f));

				ingredient[i].animate(new long[] { 1 }, new int[] { 5 });
			} else if (i == 3) {
				ingredient[i].setPosition(
						ingredient[i].getX() + activity.getSize("w", 3.f),
						ingredient[i].getY());
				ingredient[i].setSize(activity.getSize("w", 13.f),
						activity.getSize("h", 12.f));

				ingredient[i].animate(new long[] { 1 }, new int[] { 21 });
			} else if (i == 4) {
				ingredient[i]
						.setBlendFunction(GLES20.GL_ALPHA, GLES20.GL_ALPHA);
				ingredient[i].setPosition(
						ingredient[i].getX() + activity.getSize("w", 3.f),
						ingredient[i].getY() - activity.getSize("h", 3.f));
				ingredient[i].setSize(activity.getSize("w", 13.f),
						activity.getSize("h", 12.f));
				ingredient[i].animate(new long[] { 1 }, new int[] { 28 });
			} else if (i == 5) {
				ingredient[i]
						.setBlendFunction(GLES20.GL_ALPHA, GLES20.GL_ALPHA);
				ingredient[i].setPosition(
						ingredient[i].getX() - activity.getSize("w", 4.f),
						ingredient[i].getY() + activity.getSize("h", 1.f));
				ingredient[i].setSize(activity.getSize("w", 30.f),
						activity.getSize("h", 25.f));
				ingredient[i].animate(new long[] { 1 }, new int[] { 0 });

			}

		}
		// Attached in reverse, so ingredient[0] is drawn above the others.
		for (int i = ingredient.length - 1; i >= 0; i--) {
			attachChild(ingredient[i]);
		}
		// Only the first ingredient starts tappable; each later one is registered by the listener
		// that ends the previous step.
		registerTouchArea(ingredient[0]);
		scaleSprite(ingredient[0]);

	}

	private void scaleSprite(GameAnimatedSprite sprite) {
		// Endless pulse between scale 1 and 1.3 that marks the sprite to tap next; tap handlers
		// clear it and reset scale to 1.
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new ScaleModifier(1, 1.0f, 1.3f),
						new ScaleModifier(1, 1.3f, 1f))));
	}

	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);

	}

	private void initilazeVariable() {
		alphaDecremnt = 1;

	}

	private void actionsOnScene() {
		reset();
		// Touch binding on down and move keeps delivering move events to a touched sprite even
		// when the finger leaves it, which the spoon drag relies on.
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

	}

	private void bg() {
		bg = activity.getAnimatedSprite(0, 0, 100, 100, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 7 });

	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	@Override
	public void identifyClickButton(TouchEvent event, String currentObject) {
		// A stored soundInfo of 1 silences the tap sound; a missing key reads as 0, so the sound
		// plays.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(.3f);
			activity.getSound()[0].play();
		}
		// Tapping the spoon does nothing beyond the sound; the spoon responds to dragging in
		// moveParticularSprite.
		if (currentObject.equals("spoon")) {

		} else if (currentObject.equals("leftArrow")) {
			getSceneManager().clearCurrentScene(
					getSceneManager().getCurrentScene());
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());
		} else if (currentObject.equals("rightArrow")) {
			getSceneManager().clearCurrentScene(
					getSceneManager().getCurrentScene());
			activity.getRollingScene().createScene();
			getSceneManager().setScene(activity.getRollingScene());
		} else if (currentObject.equals("spoonButton")) {
			// Unregistered so the strokes run only once. Scale goes back to 1 and the pulse stops,
			// so the button does not stay enlarged.
			unregisterTouchArea(spoonButton);
			spoonButton.setScale(1);
			spoonButton.clearEntityModifiers();
			// Automatic stirring: seven loops, each sliding the spoon 25 width units right and
			// back (0.5 s each way) from the x it had at tap time.
			spoon.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(new MoveXModifier(.5f,
							spoon.getX(), spoon.getX()
									+ activity.getSize("w", 25.f)),
							new MoveXModifier(.5f, spoon.getX()
									+ activity.getSize("w", 25.f),
									spoon.getX())), 7,
					new LoopEntityModifier.ILoopEntityModifierListener() {

						@Override
						public void onLoopStarted(
								LoopModifier<IEntity> pLoopModifier,
								int pLoop, int pLoopCount) {
						}

						@Override
						public void onLoopFinished(
								LoopModifier<IEntity> pLoopModifier,
								int pLoop, int pLoopCount) {
							// Trace from 1: .8, .6, .4 (frames 14–17), .2 (frame 18), about 0,
							// then about -.2, which reveals the right arrow. All seven loops
							// therefore always finish the mix.
							alphaDecremnt -= .2f;
							finalMixture.setVisible(true);
							if (alphaDecremnt >= 0) {
								milkMixture.setAlpha(alphaDecremnt);
								flourMixture.setAlpha(alphaDecremnt);
								ingredient[2].setAlpha(alphaDecremnt);
								ingredient[4].setAlpha(alphaDecremnt);
								ingredient[5].setAlpha(alphaDecremnt);
							}
							if (alphaDecremnt < .3f) {
								finalMixture.animate(new long[] { 2000 },
										new int[] { 18 });
							} else if (alphaDecremnt < .6f) {
								finalMixture.animate(new long[] { 1000, 1000,
										1000, 1000 }, new int[] { 14, 15, 16,
										17 });

							}
							if (alphaDecremnt < 0) {
								visibleRightArrow();
							}

						}

					}));

		} else if (currentObject.equals("leftArrow")) {
			getSceneManager().clearCurrentScene(
					getSceneManager().getCurrentScene());
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());
		} else if (currentObject.equals("rightArrow")) {
			getSceneManager().clearCurrentScene(
					getSceneManager().getCurrentScene());
		} else if (currentObject.substring(1, 2).equals("i")) {
			int currentInt;
			if (currentObject.substring(1, 2).equals("i")) {

				currentInt = Integer.parseInt(currentObject.substring(0, 1));
			} else {
				currentInt = Integer.parseInt(currentObject.substring(0, 2));
			}

			// The sprite is unregistered, its pulse cleared and its scale restored, so each
			// ingredient fires only once and moves at normal size.
			unregisterTouchArea(ingredient[currentInt]);
			ingredient[currentInt].clearEntityModifiers();
			ingredient[currentInt].setScale(1);
			if (currentInt == 0) {

				moveSpriteAndRotate(ingredient[currentInt], currentInt, 50,
						60, -100);
			} else if (currentInt == 1) {
				moveSpriteAndRotate(ingredient[currentInt], currentInt, 56, 60,
						-115);
			} else if (currentInt == 2) {

				moveSprite(ingredient[currentInt], currentInt, 34, 75);
			} else if (currentInt == 3) {
				moveSpriteRotateAndAnimate(ingredient[currentInt], currentInt,
						56, 60, -145);

			} else if (currentInt == 4) {

				moveSpriteRotateAndAnimate(ingredient[currentInt], currentInt,
						56, 60, -145);
			} else if (currentInt == 5) {
				moveSprite(ingredient[currentInt], currentInt, 40, 65);

			}

		}
	}

	private void moveSpriteRotateAndAnimate(final GameAnimatedSprite sprite,
			final int spriteId, int x, int y, int rotation) {
		// Moves, then rotates, then shakes between heights 60 and 65 for 15 loops of 0.2 s (about
		// 3 seconds). The shake heights are absolute and match the y = 60 target passed by both
		// callers.
		sprite.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(1, sprite.getX(), activity.getSize("w", x),
						sprite.getY(), activity.getSize("h", y)),
				new RotationModifier(.5f, sprite.getRotation(), rotation),

				new LoopEntityModifier(new SequenceEntityModifier(
						new MoveYModifier(.1f, activity.getSize("h", 60.f),
								activity.getSize("h", 65.f)), new MoveYModifier(
								.1f, activity.getSize("h", 65.f),
								activity.getSize("h", 60.f))), 15,
						new LoopEntityModifier.ILoopEntityModifierListener() {

							@Override
							public void onLoopStarted(
									LoopModifier<IEntity> pLoopModifier,
									int pLoop, int pLoopCount) {

								// Runs only when the first shake loop starts. It begins the
								// looping pour sound and plays the sugar strip three times.
								if (pLoop == 0) {
									if (activity.getSharedPreferences()
											.getInt("soundInfo", 0) != 1) {
										activity.getSound()[3]
												.setLooping(true);
										activity.getSound()[3]
												.setVolume(1.f);
										activity.getSound()[3]
												.play();
									}

									sugarAnim.setVisible(true);
									// Ingredient 3 reports "sugarAnim" and ingredient 4 reports
									// "masalaAnim", so the shared strip unlocks a different next
									// ingredient.
									if (spriteId == 3) {
										sugarAnim
												.animate(
														new long[] { 200, 200,
																200 },
														new int[] { 0, 1, 2 },
														3,
														new GameAnimationListioner(
																"sugarAnim"));
									} else if (spriteId == 4) {
										sugarAnim
												.animate(
														new long[] { 200, 200,
																200 },
														new int[] { 0, 1, 2 },
														3,
														new GameAnimationListioner(
																"masalaAnim"));
									}
								}

							}

							@Override
							public void onLoopFinished(
									LoopModifier<IEntity> pLoopModifier,
									int pLoop, int pLoopCount) {
								// Loop index 14 is the last of the 15 shake loops, so the looping
								// sound is paused as the shake ends.
								if (pLoop == 14) {
									activity.getSound()[3]
											.pause();
								}
							}

						})

		));

	}

	private void moveSprite(final GameAnimatedSprite sprite,
			final int spriteId, int x, int y) {
		// A plain one-second move. What happens next is chosen by spriteId in the finish listener.
		sprite.registerEntityModifier(new MoveModifier(1, sprite.getX(),
				activity.getSize("w", x), sprite.getY(),
				activity.getSize("h", y), new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Placing ingredient 2 directly unlocks ingredient 3, with no pour
						// animation.
						if (spriteId == 2) {
							registerTouchArea(ingredient[3]);
							scaleSprite(ingredient[3]);
						} else if (spriteId == 4) {
							ingredient[spriteId]
									.animate(new long[] { 200, 200, 200, 200,
											200 }, new int[] { 1, 2, 3, 4, 5 },
											false, new GameAnimationListioner(
													"cream"));
						} else if (spriteId == 5) {
							// The egg plays its cracking frames 1–5 once, with no looping; its
							// "egg" listener then brings the spoon down.
							if (activity.getSharedPreferences().getInt(
									"soundInfo", 0) != 1) {
								activity.getSound()[4]
										.setVolume(1.f);
								activity.getSound()[4].play();
							}
							ingredient[spriteId]
									.animate(new long[] { 200, 200, 200, 200,
											200 }, new int[] { 1, 2, 3, 4, 5 },
											false, new GameAnimationListioner(
													"egg"));
						}
					}

				}));
	}

	private void moveSpriteAndRotate(final GameAnimatedSprite sprite,
			final int spriteId, int x, int y, int rotation) {
		// The listener sits on the rotation, so the pour starts only after the sprite has both
		// arrived and tilted.
		sprite.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(1, sprite.getX(), activity.getSize("w", x),
						sprite.getY(), activity.getSize("h", y)),
				new RotationModifier(.5f, sprite.getRotation(), rotation,
						new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {

								if (spriteId == 0) {
									if (activity.getSharedPreferences()
											.getInt("soundInfo", 0) != 1) {
										activity.getSound()[1]
												.setVolume(.8f);
										activity.getSound()[1]
												.play();
									}
									milkAnim.setVisible(true);
									// Four 100 ms frames with a loop count of 5; the listener
									// tagged "0" fades the milk layer in as this starts and
									// unlocks ingredient 1 when it ends.
									milkAnim.animate(new long[] { 100, 100,
											100, 100 }, new int[] { 22, 23, 24,
											25 }, 5,
											new GameAnimationListioner(
													spriteId + ""));

								} else if (spriteId == 1) {
									if (activity.getSharedPreferences()
											.getInt("soundInfo", 0) != 1) {
										activity.getSound()[2]
												.setVolume(1.f);
										activity.getSound()[2]
												.play();
									}
									flourAnim.setVisible(true);
									flourAnim.animate(new long[] { 100, 100,
											100, 100 }, new int[] { 0, 1, 2, 3 },
											5, new GameAnimationListioner(
													spriteId + ""));
								}

							}

						})));
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite sprite, String currentObject) {
		// The spoon is centred on the touch point; every move event counts as stirring.
		if (currentObject.equals("spoon")) {
			sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY()
					- sprite.getHeight() / 2);
			// At .002 per event, roughly 500 move events take the level from 1 to below 0; it
			// passes .6 after about 200 and .3 after about 350.
			alphaDecremnt -= .002f;
			finalMixture.setVisible(true);
			if (alphaDecremnt >= 0) {
				milkMixture.setAlpha(alphaDecremnt);
				flourMixture.setAlpha(alphaDecremnt);
				ingredient[2].setAlpha(alphaDecremnt);
				ingredient[4].setAlpha(alphaDecremnt);
				ingredient[5].setAlpha(alphaDecremnt);
			}
			if (alphaDecremnt < .3f) {
				finalMixture.animate(new long[] { 2000 }, new int[] { 18 });
			} else if (alphaDecremnt < .6f) {
				finalMixture.animate(new long[] { 1000, 1000, 1000, 1000 },
						new int[] { 14, 15, 16, 17 });

			}
			if (alphaDecremnt < 0) {
				visibleRightArrow();
			}
		}
	}

	@Override
	public void stopDesireFunction(String currentObject) {
	}

	private void spriteOutOfScreen(GameAnimatedSprite sprite, int rotation) {
		// Tilts the sprite, then slides it to x = -50 width units, past the left edge, so finished
		// ingredients leave the screen.
		sprite.registerEntityModifier(new SequenceEntityModifier(
				new RotationModifier(1, sprite.getRotation(), rotation),
				new MoveXModifier(1, sprite.getX(), activity.getSize("w",
						-50.f))));
	}

	/**
	 * One listener class serves several animations; the id string given at construction decides
	 * which step of the chain it advances.
	 */
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {
		private String spriteId;

		public GameAnimationListioner(String id) {
			spriteId = id;
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			// "0" and "1" come from spriteId + "" in moveSpriteAndRotate. Each branch hides its
			// pour, sends the used ingredient away, and unlocks and pulses the next index.
			if (spriteId.equals("0")) {
				milkAnim.setVisible(false);
				spriteOutOfScreen(ingredient[0], 40);
				registerTouchArea(ingredient[1]);
				scaleSprite(ingredient[1]);

			} else if (spriteId.equals("1")) {
				flourAnim.setVisible(false);
				spriteOutOfScreen(ingredient[1], 40);
				registerTouchArea(ingredient[2]);
				scaleSprite(ingredient[2]);

			} else if (spriteId.equals("masalaAnim")) {
				sugarAnim.setVisible(false);
				spriteOutOfScreen(ingredient[4], 40);
				registerTouchArea(ingredient[5]);
				scaleSprite(ingredient[5]);

			} else if (spriteId.equals("sugarAnim")) {
				sugarAnim.setVisible(false);
				spriteOutOfScreen(ingredient[3], 40);
				registerTouchArea(ingredient[4]);
				scaleSprite(ingredient[4]);
			} else if (spriteId.equals("egg")) {
				// The egg is the last ingredient, so its end drops the spoon from above the screen
				// to height 60 with a bounce, ready for stirring.
				spoon.registerEntityModifier(new MoveYModifier(1, spoon.getY(),
						activity.getSize("h", 60.f), EaseBounceOut
								.getInstance()));
			}

		}

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
		                               int pInitialLoopCount) {
			if (spriteId.equals("0")) {
				// The 4-second fade runs alongside the roughly 2-second pour rather than after it.
				milkMixture.registerEntityModifier(new AlphaModifier(4, 0, 1));
			} else if (spriteId.equals("1")) {
				flourMixture.registerEntityModifier(new AlphaModifier(4, 0, 1));
			}
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
		                                    int pOldFrameIndex, int pNewFrameIndex) {

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
		                                    int pRemainingLoopCount, int pInitialLoopCount) {

		}

	}
}
