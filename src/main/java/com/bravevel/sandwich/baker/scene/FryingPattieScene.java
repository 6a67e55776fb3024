/*
 * Builds the patty-frying screen: the player taps one of three raw patties, which moves onto the
 * pan and cross-fades into its fried frame, after which a right arrow appears to move on.
 * createResource must run first; it stores the static instance and loads the regions, taking the
 * arrow frames from the mixture screen's region. createScene then resets the pick state and
 * attaches sprites in draw order. Taps come back through identifyClickButton, which either changes
 * scene or starts frying; fryPattieId limits that to one pick and is read by getFryPattieId.
 */
package com.bravevel.sandwich.baker.scene;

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
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class FryingPattieScene extends Scene implements SpriteClickHandler {

    private Game activity;
    private static FryingPattieScene instance;
    private TiledTextureRegion fryingPattieScreenRegion, mixtureScreenRegion;
    private GameAnimatedSprite bg, flame, fryginPan, oil, container, pattieOnPan, fryPattieOnPan, leftArrow, rightArrow;
    private int fryPattieId;

    public static FryingPattieScene getFryingPattieSceneInstance() {
        return instance;
    }

    public void createResource() {
        instance = this;
        activity = Game.getGameInstance();
        MixtureScene mixtureScreenInstance = MixtureScene.getMixtureSceneInstance();
        mixtureScreenRegion = mixtureScreenInstance.getMixtureScreenResource();
        // With a non-zero last argument, getAnimatedRegion ignores the array and takes the pack's
        // first 18 regions, so every frame index used with this region must stay below 18.
        fryingPattieScreenRegion = getResourceManager().getAnimatedRegion("gfx/fry_pattie_screen/", "fry_pattie_screen.xml", new int[1], 18);
    }

    private ResourcesManager getResourceManager() {
        return ResourcesManager.getInstance();
    }

    public TiledTextureRegion getFryingPattieResource() {
        return fryingPattieScreenRegion;
    }

    /**
     * Order matters: sprites attached later draw on top, the pan must exist before the patty and
     * oil sprites that attach to it, and the container before the patty items placed inside it.
     */
    public void createScene() {
        initilazeVariable();
        actionsOnScene();
        bg();
        lamp();
        flame();
        fryginPan();
        container();
        pattieItem();
        pattieOnPan();
        fryPattieOnPan();
        oil();
        arrow();
        activity.admobInterstial();
    }

    private void arrow() {
        leftArrow = activity.getAnimatedSprite(10, 30, 23, 10, mixtureScreenRegion);
        performActionsOnSprite(leftArrow, "leftArrow");
        registerTouchArea(leftArrow);
        // The left arrow (mixture frame 26) is touchable at once and bounces; the right arrow
        // (frame 27) stays hidden and untouchable until visibleRightArrow runs when frying ends.
        leftArrow.animate(new long[]{1}, new int[]{26});
        animateLeftArrow(leftArrow);
        rightArrow = activity.getAnimatedSprite(65, 30, 23, 10, mixtureScreenRegion);
        performActionsOnSprite(rightArrow, "rightArrow");
        rightArrow.animate(new long[]{1}, new int[]{27});
        rightArrow.setVisible(false);
    }

    private void visibleRightArrow() {
        rightArrow.setVisible(true);
        registerTouchArea(rightArrow);
        animateRightArrow(rightArrow);
    }

    private void animateLeftArrow(GameAnimatedSprite sprite) {
        // Loops forever: a 1 s bounce-eased move left by getSize("w", 6) from the x read now, then
        // a 1 s linear move back, so the sprite must already be in place when this is registered.
        sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1.0f, sprite.getX(),
                sprite.getX() - activity.getSize("w", 6), EaseBounceOut.getInstance()), new MoveXModifier(1.0f,
                sprite.getX() - activity.getSize("w", 6), sprite.getX()))));
    }

    private void animateRightArrow(GameAnimatedSprite sprite) {
        sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1.0f, sprite.getX(),
                sprite.getX() + activity.getSize("w", 6), EaseBounceOut.getInstance()), new MoveXModifier(1.0f,
                sprite.getX() + activity.getSize("w", 6), sprite.getX()))));
    }

    private void fryPattieOnPan() {
        fryPattieOnPan = activity.getAnimatedSprite(22, 23, 50, 20, fryingPattieScreenRegion);
        fryginPan.attachChild(fryPattieOnPan);
        fryPattieOnPan.animate(new long[]{1}, new int[]{11});
        // Both pan sprites share the same bounds; this fried one starts fully transparent and the
        // raw one hidden, so neither shows until a patty is picked.
        fryPattieOnPan.setAlpha(0f);
    }

    private void pattieOnPan() {
        pattieOnPan = activity.getAnimatedSprite(22, 23, 50, 20, fryingPattieScreenRegion);
        fryginPan.attachChild(pattieOnPan);
        pattieOnPan.animate(new long[]{1}, new int[]{12});
        pattieOnPan.setVisible(false);
    }

    private void pattieItem() {
        GameAnimatedSprite[] pattieItem = new GameAnimatedSprite[3];
        for (int i = 0; i < pattieItem.length; i++) {
            // Two columns: i=0 at (13, 5.6), i=1 at (45, 5.6), i=2 at (13, 21.6) before the shift
            // below; the frames are 12, 14 and 16.
            pattieItem[i] = activity.getAnimatedSprite(((i % 2) * (32)) + 13, ((i / 2) * 16) + 5.6f, 20f, 13f,
                    fryingPattieScreenRegion);
            container.attachChild(pattieItem[i]);
            // Tags are "0pppppattieItem", "1ppp..." and "2ppp...". identifyClickButton reads the
            // first digit as the patty index. Because each item already has the container as its
            // parent, it is not attached to the scene again.
            performActionsOnSprite(pattieItem[i], i + "pppppattieItem");
            registerTouchArea(pattieItem[i]);
            pattieItem[i].animate(new long[]{1}, new int[]{i * 2 + 12});
            if (i == 2) {
                pattieItem[i].setX(pattieItem[i].getX() + activity.getSize("w", 18));
            }
        }

    }

    private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
        sprite.updateCurrentObject(distinguesh);
        sprite.setClickHandler(this);
        if (!sprite.hasParent()) {
            attachChild(sprite);
        }
    }

    private void container() {
        container = activity.getAnimatedSprite(10, 30, 80, 40, fryingPattieScreenRegion);
        attachChild(container);
        container.animate(new long[]{1}, new int[]{0});
        container.setRotation(1f);
    }

    private void oil() {
        oil = activity.getAnimatedSprite(10, 0, 80, 60, fryingPattieScreenRegion);
        fryginPan.attachChild(oil);
        // Loops frames 8, 9 and 10 at 100 ms each; it is attached to the pan after both patty
        // sprites, so it draws over them.
        oil.animate(new long[]{100, 100, 100}, new int[]{8, 9, 10}, true);
    }

    private void lamp() {
        GameAnimatedSprite lamp = activity.getAnimatedSprite(1, 37, 98, 66, fryingPattieScreenRegion);
        attachChild(lamp);
        lamp.animate(new long[]{1}, new int[]{5});
    }

    private void flame() {
        flame = activity.getAnimatedSprite(1, 37, 98, 66, fryingPattieScreenRegion);
        attachChild(flame);
        flame.animate(new long[]{100, 100}, new int[]{6, 7});
    }

    private void fryginPan() {
        fryginPan = activity.getAnimatedSprite(1, 37, 98, 66, fryingPattieScreenRegion);
        attachChild(fryginPan);
        fryginPan.animate(new long[]{1}, new int[]{4});
    }

    private void initilazeVariable() {
        fryPattieId = 0;
    }

    private void actionsOnScene() {
        reset();
        setCullingEnabled(true);
        // Front-to-back traversal gives the topmost touch area the event first; binding on action
        // down and move keeps later events with the area that was pressed.
        setOnAreaTouchTraversalFrontToBack();
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    private void bg() {
        bg = activity.getAnimatedSprite(0, 0, 100, 100, fryingPattieScreenRegion);
        attachChild(bg);
        bg.animate(new long[]{1}, new int[]{3});
    }

    private SceneManager getSceneManager() {
        return SceneManager.getInstance();
    }

    @Override
    public void identifyClickButton(TouchEvent pSceneTouchEvent, String distinguish) {
        // The tap sound plays at 0.3 volume unless the soundInfo preference is 1.
        if(activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
            activity.getSound()[0].setVolume(0.3f);
            activity.getSound()[0].play();
        }
        if (distinguish.equals("leftArrow")) {
            // Each arrow clears the current scene, then builds and sets the next one. The arrows
            // are checked first because the substring test below needs a tag of at least two
            // characters and throws on a shorter one.
            getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
            activity.getMakeToastScene().createScene();
            getSceneManager().setScene(activity.getMakeToastScene());
        } else if (distinguish.equals("rightArrow")) {
            getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
            activity.getDecorationScene().createScene();
            getSceneManager().setScene(activity.getDecorationScene());
        } else if (distinguish.substring(1, 2).equals("p") && fryPattieId == 0) {

            int pattieId = 0;

            if (distinguish.substring(1, 2).equals("p")) {
                pattieId = Integer.parseInt(distinguish.substring(0, 1));
            } else {
                pattieId = Integer.parseInt(distinguish.substring(0, 2));
            }
            // Shrinks the container and its items to nothing over 0.4 s with a back-in ease; their
            // touch areas stay registered, but the fryPattieId check blocks a second pick.
            container.registerEntityModifier(new ScaleModifier(.4f, 1f, 0f, EaseBackIn.getInstance()));

            // Example: tag "1pppppattieItem" gives pattieId 1, so the raw sprite shows frame 14,
            // the tapped item's frame, and fryPattieId becomes 13, the fried frame. Any pick sets
            // fryPattieId to 11 or more, so later taps on patties are ignored.
            pattieOnPan.animate(new long[]{1}, new int[]{pattieId * 2 + 12});
            pattieOnPan.setVisible(true);
            fryPattieId = pattieId * 2 + 11;
            fryPattieOnPan.animate(new long[]{1}, new int[]{fryPattieId});
            fryPattie();
        }

    }

    /**
     * Fried frame of the chosen patty. It is 0 until a patty is picked on this visit, and only
     * that first pick counts.
     */
    public int getFryPattieId() {
        return fryPattieId;
    }

    private void fryPattie() {
        // Cross-fade: the raw patty fades out over 3 s and the oil to half opacity, while the
        // fried patty fades in over 5 s; the right arrow appears and becomes touchable only when
        // that longer fade ends.
        pattieOnPan.registerEntityModifier(new AlphaModifier(3, 1, 0));
        oil.registerEntityModifier(new AlphaModifier(3, 1, .5f));
        fryPattieOnPan.registerEntityModifier(new AlphaModifier(5, 0, 1, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                visibleRightArrow();
            }
        }));
    }

    /**
     * This screen has no drag or stop behaviour, so these handler methods do nothing.
     */
    @Override
    public void stopDesireFunction(String distinguish) {
    }

    @Override
    public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite gameSprite, String distinguish) {
    }

    @Override
    public void moveParticularSprite(TouchEvent pSceneTouchEvent,
                                     GameAnimatedSprite gameSprite, String distinguish) {
    }

}
