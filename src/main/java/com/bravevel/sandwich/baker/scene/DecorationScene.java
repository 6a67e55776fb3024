/*
 * Runs the sandwich decoration step. The player opens one of three pop-up panels from the bobbing
 * icons and picks ingredients that stack on the bottom toast, side orders and wall backgrounds,
 * then finishes with a row of end buttons. createResource borrows regions from MixtureScene and
 * FryingPattieScene, so those must exist before it runs, and it must run before createScene. Each
 * tappable sprite carries a string tag: its second character picks the branch in
 * identifyClickButton and its first digit gives the index. The end buttons capture part of the
 * screen to a PNG, which is then saved, shared, or shown in an image view where each touch punches
 * a round hole.
 */
package com.bravevel.sandwich.baker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.bravevel.sandwich.baker.Game;
import com.bravevel.sandwich.baker.interfaces.SpriteClickHandler;
import com.bravevel.sandwich.baker.manager.ResourcesManager;
import com.bravevel.sandwich.baker.manager.SceneManager;
import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;
import com.bravevel.sandwich.baker.spritetouch.GameSprite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class DecorationScene extends Scene implements SpriteClickHandler,View.OnTouchListener{

	/**
	 * Set in createResource so that other code can reach the last built instance through the
	 * static getter.
	 */
	private static DecorationScene instance;
	private Game activity;
	private GameAnimatedSprite bg;
	private GameAnimatedSprite leftArrow;
	private GameAnimatedSprite rightArrow;
	private GameAnimatedSprite[] itemContainer;
	private GameAnimatedSprite[] closeButton;
	private GameAnimatedSprite icon[];
	private TiledTextureRegion decorationScreenRegion;
	private TiledTextureRegion eatingScreenRegion;
	private List<GameAnimatedSprite> ingredientList;
	private int ingredientCounter;
	private TiledTextureRegion bgRegion;
	private TiledTextureRegion fryingPattieScreenRegion;
	private FryingPattieScene fryingPattieScreenInstance;
	private TiledTextureRegion mixtureScreenRegion;
	private GameAnimatedSprite[] finalButton;
	private File sandwichMaker;
	private boolean shareButtonClick;
	private boolean saveButtonClick;
	private boolean runOnce;
	private GameAnimatedSprite sideorderOnScene;
	private Bitmap image;

	public static DecorationScene getDecorationSceneInstance() {
		return instance;
	}

	public DecorationScene() {

	}

	/**
	 * Must run before createScene, because every sprite built there reads one of these regions.
	 */
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();

		// The panel background, the first ingredient and the placed patty use the frying scene's
		// region, and the arrows use the mixture scene's region, so both of those scenes must
		// already hold their resources.
		MixtureScene mixtureScreenInstance = MixtureScene
				.getMixtureSceneInstance();
		mixtureScreenRegion = mixtureScreenInstance.getMixtureScreenResource();
		fryingPattieScreenInstance = FryingPattieScene
				.getFryingPattieSceneInstance();
		fryingPattieScreenRegion = fryingPattieScreenInstance
				.getFryingPattieResource();

		bgRegion = getResourceManager().getAnimatedRegion("gfx/decoration_screen/",
				"bg.xml", new int[] { 0 }, 6);
		decorationScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/decoration_screen/", "decoration_screen.xml",
				new int[] { 0 }, 23);

		eatingScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/eating_screen/", "eating_screen.xml", new int[] { 0 }, 10);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getDecorationResource() {
		return decorationScreenRegion;
	}

	/**
	 * The order matters: ingredientList is created in initilazeVariable before toast adds the base
	 * slice, and itemContainer must exist before ingredient, wallItem and sideorderItem attach
	 * their thumbnails into it.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		makeDirectory();
		bg();
		plate();
		toast();
		icon();
		itemContainer();
		ingredient();
		wallItem();
		sideorderItem();
		sideorderOnScene();
		finalButton();
		arrow();
		activity.admobInterstial();

	}

	private void makeDirectory() {

		// The captures in captureImage write into this folder on external storage, and
		// setImageToImageView and sharePic read them back from it by the same path.
		sandwichMaker = new File(Environment.getExternalStorageDirectory()
				+ "/Sample Studio");
		if (!sandwichMaker.exists()) {
			sandwichMaker.mkdir();
		}
	}

	private void finalButton() {
		finalButton = new GameAnimatedSprite[4];

		for (int i = 0; i < finalButton.length; i++) {
			// The buttons sit in one row with x stepping by 23 (6, 29, 52, 75). They start at
			// scale 0 and get no touch area, so they stay hidden and inert until the right arrow
			// scales them in.
			finalButton[i] = activity.getAnimatedSprite(6 + (i * 23), 9, 19,
					10, eatingScreenRegion);
			// Tags come out as "0ooooosocialButton" to "3ooooosocialButton"; the 'o' at index 1
			// routes taps to the end-button branch.
			performActionsOnSprite(finalButton[i], i + "ooooo" + "socialButton");
			finalButton[i].setScale(0f);
			// Each button shows an even frame (0, 2, 4, 6). Pressing share, store or save switches
			// that button to the next odd frame.
			finalButton[i].animate(new long[] { 1 }, new int[] { i * 2 });
		}

	}

	private void arrow() {
		leftArrow = activity.getAnimatedSprite(10, 80, 23, 10,
				mixtureScreenRegion);
		performActionsOnSprite(leftArrow, "leftArrow");
		// The left arrow is active at once. The right arrow stays hidden and untouchable until
		// visibleRightArrow is called after the seventh ingredient.
		registerTouchArea(leftArrow);
		leftArrow.animate(new long[] { 1 }, new int[] { 26 });

		animateLeftArrow(leftArrow);

		rightArrow = activity.getAnimatedSprite(65, 80, 23, 10,
				mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[] { 1 }, new int[] { 27 });

		rightArrow.setVisible(false);

	}

	private void visibleRightArrow() {
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);

	}

	/**
	 * Loops forever: a 1-second bounce to the left by getSize("w", 6), then a 1-second move back.
	 * Both legs use the x read at registration time.
	 */
	private void animateLeftArrow(final GameAnimatedSprite sprite) {
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(1, sprite.getX(),
						sprite.getX()- activity.getSize("w", 6), EaseBounceOut
								.getInstance()), new MoveXModifier(1,
						sprite.getX() - activity.getSize("w", 6), sprite.getX()))));
	}

	private void animateRightArrow(final GameAnimatedSprite sprite) {

		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(1, sprite.getX(),
						sprite.getX() + activity.getSize("w", 6), EaseBounceOut
								.getInstance()), new MoveXModifier(1,
						sprite.getX() + activity.getSize("w", 6), sprite.getX()))));

	}

	/**
	 * The one side order shown on the table. A side-order tap re-frames it and makes it visible,
	 * and the eat step hides it again.
	 */
	private void sideorderOnScene() {
		sideorderOnScene = activity.getAnimatedSprite(78, 68, 20, 12,
				decorationScreenRegion);
		attachChild(sideorderOnScene);
		sideorderOnScene.animate(new long[] { 1 }, new int[] { 9 });
		sideorderOnScene.setVisible(false);
	}

	private void sideorderItem() {

		GameAnimatedSprite sideorderItem[] = new GameAnimatedSprite[9];

		for (int i = 0; i < sideorderItem.length; i++) {
			// This is a 3×3 grid. For example, i = 4 gives x = 1*23+15 = 38 and y = 1*13+9 = 22,
			// and the sprite shows frame 13. Frames 9 to 17 match what sideorderOnScene shows for
			// the same index.
			sideorderItem[i] = activity.getAnimatedSprite((i % 3) * 23 + 15,
					(i / 3) * 13 + 9, 15, 11, decorationScreenRegion);
			sideorderItem[i].animate(new long[] { 1 }, new int[] { i + 9 });
			// The sprite is attached to the panel before performActionsOnSprite runs. Because it
			// already has a parent, it is not attached to the scene a second time.
			itemContainer[1].attachChild(sideorderItem[i]);
			performActionsOnSprite(sideorderItem[i], i + "sssss"
					+ "sideorderItem");
			registerTouchArea(sideorderItem[i]);

		}

	}

	private void wallItem() {
		GameAnimatedSprite wallItem[] = new GameAnimatedSprite[6];
		for (int i = 0; i < wallItem.length; i++) {
			wallItem[i] = activity.getAnimatedSprite((i % 3) * 23 + 14,
					(i / 3) * 18 + 11, 17, 12, bgRegion);
			// Frames 0 to 5 of the background region. A wall tap sets bg to the same frame index.
			wallItem[i].animate(new long[] { 1 }, new int[] { i });
			itemContainer[2].attachChild(wallItem[i]);
			performActionsOnSprite(wallItem[i], i + "wwwww" + "wall");
			registerTouchArea(wallItem[i]);

		}

	}

	private void ingredient() {

		GameAnimatedSprite ingredient[] = new GameAnimatedSprite[9];

		for (int i = 0; i < ingredient.length; i++) {

			// Slot 0 shows whatever patty frame the frying scene reports. The other slots use
			// decoration frames 0 to 7 (i - 1).
			if (i == 0) {
				ingredient[i] = activity.getAnimatedSprite((i % 3) * 23 + 17,
						(i / 3) * 13 + 9, 15, 11, fryingPattieScreenRegion);
				ingredient[i].animate(new long[] { 1 },
						new int[] { fryingPattieScreenInstance.getFryPattieId() });
			} else {
				ingredient[i] = activity.getAnimatedSprite((i % 3) * 23 + 17,
						(i / 3) * 13 + 9, 15, 11, decorationScreenRegion);
				ingredient[i].animate(new long[] { 1 }, new int[] { i - 1 });

			}

			itemContainer[0].attachChild(ingredient[i]);
			performActionsOnSprite(ingredient[i], i + "yyyyy" + "yummy");
			registerTouchArea(ingredient[i]);

		}

	}

	/**
	 * There are three hidden panels on the HUD, one per icon: 0 holds ingredients, 1 side orders,
	 * 2 wall items. Icon taps scale them up from 0, and close or any item tap drops them back to
	 * 0.
	 */
	private void itemContainer() {
		itemContainer = new GameAnimatedSprite[3];
		closeButton = new GameAnimatedSprite[3];
		for (int i = 0; i < itemContainer.length; i++) {
			itemContainer[i] = activity.getAnimatedSprite(5, 25, 90, 50,
					fryingPattieScreenRegion);
			itemContainer[i].setScale(0f);
			itemContainer[i].animate(new long[] { 1 }, new int[] { 0 });
			itemContainer[i].setRotation(1);
			activity.getHud().attachChild(itemContainer[i]);
			closeButton[i] = activity.getAnimatedSprite(72, -1, 15, 10,
					decorationScreenRegion);
			// Each close button belongs to its panel, so it scales with it. All three share the
			// tag "close".
			itemContainer[i].attachChild(closeButton[i]);
			performActionsOnSprite(closeButton[i], "close");
			registerTouchArea(closeButton[i]);
			closeButton[i].animate(new long[] { 1 }, new int[] { 22 });
		}
	}

	/**
	 * Stores the tag that is later passed to identifyClickButton and routes clicks to this scene.
	 * It adds the sprite to the scene only if no parent holds it yet, so panel children stay
	 * inside their panel.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);

		if (!sprite.hasParent()) {
			attachChild(sprite);
		}

	}

	private void icon() {

		icon = new GameAnimatedSprite[3];
		for (int i = 0; i < icon.length; i++) {

			// Icon 0 goes at (15, 10) and icon 1 at (65, 10). Icon 2 starts at (15, 25) and is
			// shifted right by getSize("w", 25).
			icon[i] = activity.getAnimatedSprite((i % 2) * 50 + 15,
					(i / 2) * 15 + 10, 22, 13, decorationScreenRegion);
			performActionsOnSprite(icon[i], i + "iiiiii" + "icon");
			registerTouchArea(icon[i]);
			icon[i].animate(new long[] { 1 }, new int[] { i + 19 });

			if (i == 2) {

				icon[i].setX(icon[i].getX() + activity.getSize("w", 25));
			}

			// Icons 0 and 1 bob downward by getSize("h", 5), and icon 2 bobs upward by the same
			// amount.
			if (i != 0 && i != 1) {
				iconAnim(icon[i], icon[i].getY() - activity.getSize("h", 5));
			} else {
				iconAnim(icon[i], icon[i].getY() + activity.getSize("h", 5));

			}

		}

	}

	private void iconAnim(final GameAnimatedSprite sprite, float endOfYPosition) {

		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveYModifier(1, sprite.getY(),
						endOfYPosition), new MoveYModifier(1, endOfYPosition,
						sprite.getY()))));
	}

	/**
	 * The bottom slice becomes element 0 of ingredientList and serves as the base that every later
	 * piece is stacked against.
	 */
	private void toast() {

		GameAnimatedSprite lower = activity.getAnimatedSprite(15, 72, 50, 10,
				decorationScreenRegion);
		attachChild(lower);
		lower.animate(new long[] { 1 }, new int[] { 18 });
		ingredientList.add(lower);

	}

	private void plate() {
		GameAnimatedSprite plate = activity.getAnimatedSprite(5, 65, 70, 20,
				decorationScreenRegion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 8 });
	}

	private void initilazeVariable() {
		ingredientCounter = 0;
		ingredientList = new ArrayList<GameAnimatedSprite>();
		saveButtonClick = false;
		shareButtonClick = false;
		runOnce = false;

	}

	/**
	 * reset clears earlier state, and culling skips off-screen sprites. Front-to-back traversal
	 * lets panel items on top take a touch before the sprites behind them.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

	}

	private void bg() {
		bg = activity
				.getAnimatedSprite(0, 0, 100, 100, bgRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 0 });

	}

	/**
	 * Icons are disabled while a panel is open and enabled again when it closes. Once runOnce is
	 * set, icon 0 stays disabled, so no more ingredients can be added.
	 */
	private void registerUnregisterSprite(String mode) {
		if (mode.equals("unregister")) {
			for (int i = 0; i < icon.length; i++) {
				unregisterTouchArea(icon[i]);
			}
		} else {
			for (int i = 0; i < icon.length; i++) {
				registerTouchArea(icon[i]);
			}
		}

		if (runOnce) {
			unregisterTouchArea(icon[0]);
		}

	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	@Override
	public void stopDesireFunction(String string) {

	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite gameAnimatedSprite, String currentObject) {

	}

	/**
	 * The branch comes from the tag: the three fixed names are checked first, then the character
	 * at index 1 ('i', 'w', 's', 'y', 'o'). The index is the tag's single leading digit, so
	 * "2iiiiiiicon" yields 2.
	 */
	@Override
	public void identifyClickButton(TouchEvent event, String clickTag) {

		// The click sound plays at volume 0.3 unless the stored "soundInfo" preference equals 1.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}

		if (clickTag.equals("close")) {

			for (int i = 0; i < itemContainer.length; i++) {

				itemContainer[i].setScale(0f);
			}

			registerUnregisterSprite("register");

		} else if (clickTag.equals("leftArrow")) {

			// The panels live on the HUD, not in this scene, so they are removed separately. The
			// removal runs on the update thread so that it does not collide with the engine loop.
			activity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					activity.getHud().detachChildren();
				}

			});
			// The menu scene is rebuilt before it is set, so it starts fresh.
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());

		} else if (clickTag.equals("rightArrow")) {

			// Enters the finishing phase: both arrows leave, the icons slide away, and the end
			// buttons become active.
			leftArrow.setVisible(false);
			rightArrow.setVisible(false);
			unregisterTouchArea(leftArrow);
			unregisterTouchArea(rightArrow);

			for (int i = 0; i < icon.length; i++) {
				icon[i].clearEntityModifiers();
				// Each icon drops to getSize("h", 140) over about i seconds, so they leave one
				// after another: icon 0 almost at once, icon 2 after about 2 seconds.
				icon[i].registerEntityModifier(new MoveYModifier((i + 0.0001f),
						icon[i].getY(), activity.getSize("h", 140)));
				unregisterTouchArea(icon[i]);
			}

			// The buttons grow from scale 0 to 1 over half a second. They become touchable only
			// now.
			for (int i = 0; i < finalButton.length; i++) {
				finalButton[i].registerEntityModifier(new ScaleModifier(.5f,
						0f, 1f, EaseBounceOut.getInstance()));
				registerTouchArea(finalButton[i]);
			}

		} else if (clickTag.substring(1, 2).equals("i")) {

			int currentInt;

			if (clickTag.substring(1, 2).equals("i")) {

				currentInt = Integer.parseInt(clickTag.substring(0, 1));

			} else {
				currentInt = Integer.parseInt(clickTag.substring(0, 2));
			}

			registerUnregisterSprite("unregister");

			// The panel whose index matches the icon pops open, and the icons stay untouchable
			// until close or an item tap.
			itemContainer[currentInt].registerEntityModifier(new ScaleModifier(
					.4f, 0f, 1f, EaseBackOut.getInstance()));

		} else if (clickTag.substring(1, 2).equals("w")) {

			int currentInt;

			if (clickTag.substring(1, 2).equals("w")) {
				currentInt = Integer.parseInt(clickTag.substring(0, 1));
			} else {
				currentInt = Integer.parseInt(clickTag.substring(0, 2));
			}

			registerUnregisterSprite("register");
			for (int i = 0; i < itemContainer.length; i++) {

				itemContainer[i].setScale(0f);
			}
			// Wall item n sets the background to frame n of bgRegion.
			bg.animate(new long[] { 1 }, new int[] { currentInt });
		} else if (clickTag.substring(1, 2).equals("s")) {
			int currentInt;

			if (clickTag.substring(1, 2).equals("s")) {
				currentInt = Integer.parseInt(clickTag.substring(0, 1));
			} else {
				currentInt = Integer.parseInt(clickTag.substring(0, 2));
			}

			registerUnregisterSprite("register");
			for (int i = 0; i < itemContainer.length; i++) {

				itemContainer[i].setScale(0f);
			}
			// Side order n shows frame n + 9, the same frame as its thumbnail in the panel.
			sideorderOnScene.animate(new long[] { 1 },
					new int[] { currentInt + 9 });
			sideorderOnScene.setVisible(true);

		} else if (clickTag.substring(1, 2).equals("y")) {
			int currentInt;

			if (clickTag.substring(1, 2).equals("y")) {
				currentInt = Integer.parseInt(clickTag.substring(0, 1));
			} else {
				currentInt = Integer.parseInt(clickTag.substring(0, 2));
			}

			registerUnregisterSprite("register");
			for (int i = 0; i < itemContainer.length; i++) {
				itemContainer[i].setScale(0f);
			}

			GameAnimatedSprite ingredientOnScene;

			// The placed piece uses the same frame choice as its thumbnail in ingredient(), but is
			// drawn at the larger 45 × 8 size.
			if (currentInt == 0) {

				ingredientOnScene = activity.getAnimatedSprite(20, 58, 45, 8,
						fryingPattieScreenRegion);
				ingredientOnScene.animate(new long[] { 1 },
						new int[] { fryingPattieScreenInstance
								.getFryPattieId() });
			} else {
				ingredientOnScene = activity.getAnimatedSprite(20, 58, 45, 8,
						decorationScreenRegion);
				ingredientOnScene
						.animate(new long[] { 1 }, new int[] { currentInt - 1 });
			}

			attachChild(ingredientOnScene);
			// Stacks the piece on the last one. For example, with the base at y = B, the first
			// ingredient sits at B - h1 and the second at B - 2·h1, where h1 = getSize("h", 1).
			ingredientOnScene
					.setY(ingredientList.get(ingredientList.size() - 1).getY()
							- activity.getSize("h", 1));

			ingredientList.add(ingredientOnScene);
			ingredientCounter++;

			// The counter starts at 0 and goes up once per ingredient tap, so the seventh tap
			// triggers the top slice and the finishing controls.
			if (ingredientCounter >= 7) {

				upperToast();
				for (int i = 0; i < icon.length; i++) {
					unregisterTouchArea(icon[i]);
				}
				
				// Only the side-order and wall icons stay usable after the sandwich is closed.
				registerTouchArea(icon[1]);
				registerTouchArea(icon[2]);

				visibleRightArrow();
				runOnce = true;

			}

		} else if (clickTag.substring(1, 2).equals("o")) {

			int currentInt;

			if (clickTag.substring(1, 2).equals("o")) {
				currentInt = Integer.parseInt(clickTag.substring(0, 1));
			} else {
				currentInt = Integer.parseInt(clickTag.substring(0, 2));
			}

			// Button 0 (eat) hides all end buttons for good. It reuses the PNG if save or share
			// already captured one, and captures first otherwise.
			if (currentInt == 0) {
				
				activity.invisibleAdmob();
				for (int i = 0; i < finalButton.length; i++) {
					finalButton[i].setVisible(false);
					unregisterTouchArea(finalButton[i]);
				}

				if (!saveButtonClick && !shareButtonClick) {
					captureImage("eatPic");
				} else {

					activity.toastOnUIThread("Now Start Eat");

					for (int i = 0; i < ingredientList.size(); i++) {
						ingredientList.get(i).setVisible(false);
					}
					sideorderOnScene.setVisible(false);

					setImageToImageView();
					
				}

			} else if (currentInt == 2) {

				// Button 2 opens a store search, first through the store app's own scheme. If no
				// app handles that, it falls back to the web page.
				finalButton[currentInt].animate(new long[] { 1 },
						new int[] { 5 });

				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://search?q=samplestudio&hl=en")));
				} catch (ActivityNotFoundException e) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/search?q=samplestudio&hl=en")));
				}

			} else if (currentInt == 3) {


				// The first save press captures. Later presses only repeat the message, unless a
				// failed capture reset the flag.
				if (!saveButtonClick) {
					saveButtonClick = true;
					finalButton[currentInt].animate(new long[] { 1 },
							new int[] { 7 });
					for (int i = 0; i < finalButton.length; i++) {
						finalButton[i].setVisible(false);
					}
					captureImage("takePic");
				} else {

					activity.toastOnUIThread("Pic has been saved in directory Sample Studio");
				}
			}

			if (currentInt == 1) {

				// The first share press captures and then shares from the callback. Later presses
				// share the file already on disk.
				if (!shareButtonClick) {

					shareButtonClick = true;
					finalButton[currentInt].animate(new long[] { 1 },
							new int[] { 3 });
					for (int i = 0; i < finalButton.length; i++) {
						finalButton[i].setVisible(false);
					}
					captureImage("share");
				} else {
					sharePic();

				}
			}

		}

	}

	/**
	 * Called from engine threads, so the work is moved to the UI thread. The Handler built there
	 * posts the bitmap load 10 ms later on the main looper.
	 */
	private void setImageToImageView() {

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {

						setVisibleInvisibleToImageView(View.VISIBLE);

						// Decodes the PNG written by captureImage. That file has to be on disk
						// before this runs.
						image = BitmapFactory.decodeFile(Environment
						                                 .getExternalStorageDirectory()
						                                 + "/Sample Studio"
						                                 + "/SandwichGame.png");

						activity.getViewForEat().setImageBitmap(image);
						
						// From here on, touches on the image view go to onTouch, which edits this
						// bitmap.
						activity.getViewForEat().setOnTouchListener(DecorationScene.this);
					}
				}, 10);
			}

		});

	}

	private void setVisibleInvisibleToImageView(
			final int visiblibleOrNot) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				activity.getViewForEat().setVisibility(visiblibleOrNot);
			}

		});

	}

	/**
	 * The Intent is sent with the file's Uri and an image/png type, and startActivity wraps it in
	 * a chooser.
	 */
	private void sharePic() {
		activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				// the directory field stays untouched so later captures still write into it
				File sharedPicture = new File(Environment
						.getExternalStorageDirectory()
						+ "/Sample Studio" + "/SandwichGame.png");
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);

				sendIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(sharedPicture));
				sendIntent.setType("image/png");
				activity.startActivity(Intent.createChooser(sendIntent,
						"Picture Share"));

			}
		});
	}

	/**
	 * Every kind writes to the same SandwichGame.png, so a newer capture replaces the older one.
	 * The kind decides what the callback does.
	 */
	private void captureImage(final String kind) {
		
		String path = sandwichMaker.getAbsolutePath()
				+ "/SandwichGame.png";

		ScreenCapture firstSnapShot = new ScreenCapture();
		// The capture object is attached to the scene so that it can grab the frame during the
		// scene's drawing.
		attachChild(firstSnapShot);

		// Captures the full width and the top 78% of the height, as returned by getSize, to the
		// path above.
		firstSnapShot.capture((int) activity.getSize("w", 100), (int) activity.getSize(
				"h", 78), path, new ScreenCapture.IScreenCaptureCallback() {

					@Override
					public void onScreenCaptured(String pFilePath) {

						// For eat, the sandwich sprites are hidden and the image view shows the
						// picture. For save and share, the end buttons come back first.
						if (kind.equals("eatPic")) {
							activity.toastOnUIThread("Now Start Eat");

							for (int i = 0; i < ingredientList.size(); i++) {
								ingredientList.get(i).setVisible(false);
							}
							sideorderOnScene.setVisible(false);
							setImageToImageView();
						} else {
							for (int i = 0; i < finalButton.length; i++) {
								finalButton[i].setVisible(true);
							}
							if (kind.equals("share")) {

								sharePic();
							} else {

								activity.toastOnUIThread("Picture is saved in directry Sample Studio");

							}
						}
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {
						// For save and share the buttons come back even on failure, and the next
						// press captures again; for eat they stay hidden.
						if (kind.equals("takePic")) {
							saveButtonClick = false;
						} else if (kind.equals("share")) {
							shareButtonClick = false;
						}
						if (!kind.equals("eatPic")) {
						for (int i = 0; i < finalButton.length; i++) {
							finalButton[i].setVisible(true);
						}
						}

					}
				});
	}

	/**
	 * Starts at y = -148 and slides down over 1 second to one getSize("h", 1) step above the last
	 * piece. It then becomes the last entry in ingredientList.
	 */
	private void upperToast() {

		GameAnimatedSprite upper = activity.getAnimatedSprite(15, -148, 50, 10,
				decorationScreenRegion);
		attachChild(upper);
		upper.animate(new long[] { 1 }, new int[] { 18 });
		upper.registerEntityModifier(new MoveYModifier(
				1,
				upper.getY(),
				ingredientList.get(ingredientList.size() - 1).getY()
						- activity.getSize("h", 1)));
		ingredientList.add(upper);

	}

	
	
	//for holing image
	public Bitmap getRoundedRectBitmap(Bitmap bitmap, float x, float y) {
		// The output has the size of the image field, not the argument. In onTouch both are the
		// same bitmap.
		Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(false);

		// The first draw marks a circle of radius getSize("w", 4.16f) around the touch point.
		canvas.drawCircle(x,y,
				activity.getSize("w", 4.16f), paint);

		// With SRC_OUT, the bitmap is kept only where the canvas is still empty, so the pixels
		// under the circle become transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(bitmap, 0f,0f, paint);
		// The result replaces image, so each later touch adds a hole to the already bitten
		// picture.
		image=result;
		return result;
	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a finger-down event bites. Returning true consumes the whole gesture.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			
			activity.getViewForEat().setImageBitmap(
					getRoundedRectBitmap(image, event.getX(),
							event.getY()));
		}
		return true;
	}
	
	

}
