/*
 * Sets up the sandwich game: the engine options, a view layout, the shared sounds and preferences,
 * and the six scenes. It hands all of these to the scenes through one static instance and a set of
 * getters. AndEngine calls onCreateEngineOptions first, then onSetContentView, onCreateResources
 * and onCreateScene. The static instance is stored in onCreateEngineOptions, and the camera made
 * there is the one later passed to ResourcesManager. onCreateScene opens on the menu and starts
 * looping background music unless the saved "soundInfo" is 1. Sizes given in percent go through
 * getSize, and the three ad methods post their work to the UI thread.
 */
package com.bravevel.sandwich.baker;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravevel.sandwich.baker.manager.ResourcesManager;
import com.bravevel.sandwich.baker.manager.SceneManager;
import com.bravevel.sandwich.baker.scene.DecorationScene;
import com.bravevel.sandwich.baker.scene.FryingPattieScene;
import com.bravevel.sandwich.baker.scene.MakeToastScene;
import com.bravevel.sandwich.baker.scene.MenuScene;
import com.bravevel.sandwich.baker.scene.MixtureScene;
import com.bravevel.sandwich.baker.scene.RollingScene;
import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The activity that starts the game. The camera is the display's size in pixels, so getSize
 * gives screen pixels and a captured picture matches the eat view pixel for pixel.
 */
public class Game extends BaseGameActivity {

	/**
	 * Static, so a second Game overwrites it. It stays null until onCreateEngineOptions runs, and
	 * nothing shown clears it.
	 */
	private static Game gameInstance;
	/**
	 * Display size in pixels, read once at engine setup with the orientation fixed to portrait.
	 * getSize scales these two values.
	 */
	private float cameraWidth, cameraHeight;
	private Camera camera;
	private HUD hud;
	private Sound[] sound;
	private Music[] music;
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is kept for the whole activity; values written through it persist only once a
	 * caller commits or applies it.
	 */
	private SharedPreferences.Editor editor;
	private ImageView viewForEat;
	private AdView adView;
	private InterstitialAd interstitialAd;
	private StartAppAd startAppAd;
	private MenuScene menuScene;
	private MixtureScene mixtureScene;
	private RollingScene rollingScene;
	private MakeToastScene makeToastScene;
	private FryingPattieScene fryingPattieScene;
	private DecorationScene decorationScene;

	/**
	 * Returns null if called before the engine has asked for its options.
	 */
	public static Game getGameInstance() {
		return gameInstance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		gameInstance = this;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		cameraWidth = metrics.widthPixels;
		cameraHeight = metrics.heightPixels;
		camera = new Camera(0, 0, cameraWidth, cameraHeight);
		hud = new HUD();
		camera.setHUD(hud);
		// With the camera equal to the display in pixels, FillResolutionPolicy stretches nothing,
		// so one camera unit is one screen pixel.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), camera);
	}

	/**
	 * The surface, over it the eat view (hidden until eating; the picture at its own size from the
	 * top-left) and the banner at the bottom.
	 */
	@Override
	protected void onSetContentView() {
		FrameLayout layout = new FrameLayout(this);
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		layout.addView(mRenderSurfaceView);
		viewForEat = new ImageView(this);
		viewForEat.setScaleType(ImageView.ScaleType.MATRIX);
		viewForEat.setVisibility(View.INVISIBLE);
		// FrameLayout draws later children on top, so the eat view covers the surface and the
		// banner covers both. Tests find the banner as child 2 by this order.
		layout.addView(viewForEat);
		adView = new AdView(this);
		layout.addView(adView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.CENTER_HORIZONTAL));
		// The banner is requested at once. The interstitial below is only created, so the first
		// admobInterstial call can only ask for an ad.
		adView.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		startAppAd = new StartAppAd(this);
		// The layout becomes the single child of the content view, which is how tests reach the
		// surface and the banner.
		setContentView(layout);
	}

	@Override
	protected void onCreateResources() {
		// Must come before any ResourcesManager.getInstance() call below, which loads through the
		// manager prepared here.
		ResourcesManager.prepareManager(mEngine, this, camera,
				getVertexBufferObjectManager());
		// Private preferences file holding "soundInfo", which onCreateScene reads and the menu's
		// sound button writes.
		sharedPreferences = getSharedPreferences("SandwichGame", MODE_PRIVATE);
		editor = sharedPreferences.edit();
		// Indexes follow this array, so getSound()[0] is click.ogg and getMusic()[0] is
		// background.ogg.
		sound = ResourcesManager.getInstance().loadSoundResource(
				new String[] { "click.ogg", "milk_pour.ogg", "flour_pour.ogg",
						"sugar_pour.ogg", "egg_crack.ogg" });
		music = ResourcesManager.getInstance().loadMusicResource(
				new String[] { "background.ogg" });
		// Later scenes take their arrows from the mixture scene's region, and decoration takes
		// the frying scene's, so this order is needed.
		menuScene = new MenuScene();
		menuScene.createResource();
		mixtureScene = new MixtureScene();
		mixtureScene.createResource();
		rollingScene = new RollingScene();
		rollingScene.createResource();
		makeToastScene = new MakeToastScene();
		makeToastScene.createResource();
		fryingPattieScene = new FryingPattieScene();
		fryingPattieScene.createResource();
		decorationScene = new DecorationScene();
		decorationScene.createResource();
	}

	@Override
	protected Scene onCreateScene() {
		menuScene.createScene();
		SceneManager.getInstance().setScene(menuScene);
		// Any value but 1 plays, including the default 0 on a first start and the 2 the sound
		// button stores when sound is turned back on.
		if (sharedPreferences.getInt("soundInfo", 0) != 1) {
			music[0].setLooping(true);
			music[0].play();
		}
		return menuScene;
	}

	/**
	 * A share of the camera: "w" of its width, "h" of its height, in percent.
	 */
	public float getSize(String side, float percent) {
		// Any side other than "w" falls back to the height. On a 1080 by 1920 display,
		// getSize("w", 50) is 540 and getSize("h", 78) is 1497.6.
		return (side.equals("w") ? cameraWidth : cameraHeight) * percent / 100;
	}

	/**
	 * A touchable animated sprite; position and size are percentages of the camera.
	 */
	public GameAnimatedSprite getAnimatedSprite(float x, float y, float width,
			float height, TiledTextureRegion region) {
		// Each of the four percentages is turned into pixels with getSize. On a 1080 by 1920
		// display, x 10, y 50, width 20 and height 10 give a sprite at (108, 960), 216 wide and
		// 192 high.
		return new GameAnimatedSprite(getSize("w", x), getSize("h", y),
				getSize("w", width), getSize("h", height), region,
				getVertexBufferObjectManager());
	}

	public SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	public SharedPreferences.Editor getEditor() {
		return editor;
	}

	public Sound[] getSound() {
		return sound;
	}

	public Music[] getMusic() {
		return music;
	}

	public HUD getHud() {
		return hud;
	}

	public ImageView getViewForEat() {
		return viewForEat;
	}

	public MenuScene getMenuScene() {
		return menuScene;
	}

	public MixtureScene getMixtureScene() {
		return mixtureScene;
	}

	public RollingScene getRollingScene() {
		return rollingScene;
	}

	public MakeToastScene getMakeToastScene() {
		return makeToastScene;
	}

	public FryingPattieScene getFryingPattieScene() {
		return fryingPattieScene;
	}

	public DecorationScene getDecorationScene() {
		return decorationScene;
	}

	public void showStartAp() {
		// Posting to the UI thread lets this be called from any thread, including the engine's.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startAppAd.showAd();
			}
		});
	}

	/**
	 * Shows the interstitial when one has loaded, or asks for one.
	 */
	public void admobInterstial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					// No listener is set here, so a loaded ad is shown only on a later call.
					interstitialAd.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}

	public void invisibleAdmob() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// GONE frees the banner's space in the layout; nothing shown makes it visible
				// again.
				adView.setVisibility(View.GONE);
			}
		});
	}
}
