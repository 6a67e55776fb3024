package com.bravevel.sandwich.baker.manager;

import com.bravevel.sandwich.baker.Game;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * Process-wide singleton. prepareManager must run before any loader is used, because the loaders
 * read the activity and engine fields, which stay null until then.
 */
public class ResourcesManager {

    private static ResourcesManager INSTANCE;
    private Game activity;
    private Engine engine;
    private Camera camera;
    private VertexBufferObjectManager vbom;

    /**
     * Later calls replace all four references on the shared instance.
     */
    public static void prepareManager(Engine engine, Game activity, Camera camera, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().setCamera(camera);
        getInstance().setVbom(vbom);
    }

    /**
     * Always reads from the shared instance, not from this one.
     */
    public Engine getGameEngine() {
        return getInstance().engine;
    }

    public static ResourcesManager getInstance() {
        return (INSTANCE == null) ? INSTANCE = new ResourcesManager()
                : INSTANCE;
    }

    /**
     * This function are responsible to create animated sprite.
     *  @param folderPath it is the path of texture pack folder inside assets
     * @param xmlName it is the name of xml file which contain the information about texture pack data
     * @param imgArr  it is the requirement of animated sprite array which we pick from
     *                the texture pack to make animated sprite
     * @param allOrNot 0 to pick the regions listed in imgArr, otherwise the number of leading regions to take
     * @return TiledTextureRegion
     */
    public TiledTextureRegion getAnimatedRegion(String folderPath,
                                                String xmlName, int[] imgArr, int allOrNot) {
        TexturePack texturePackForAnimatedSprite = getTexturePack(folderPath,
                xmlName);
        TexturePackTextureRegionLibrary txl = texturePackForAnimatedSprite
                .getTexturePackTextureRegionLibrary();
        // A value of 0 picks the regions listed in imgArr, in that order. Any other value takes
        // regions 0 to allOrNot-1 and ignores what imgArr holds. For example, allOrNot 18 gives
        // frames 0 to 17. A negative value throws NegativeArraySizeException.
        if (allOrNot == 0) {
            TexturePackerTextureRegion[] ar = new TexturePackerTextureRegion[imgArr.length];
            for (int i = 0; i < ar.length; i++) {
                ar[i] = txl.get(imgArr[i]);
            }
            return new TiledTextureRegion(
                    texturePackForAnimatedSprite.getTexture(), ar);
        } else {
            TexturePackerTextureRegion[] ar = new TexturePackerTextureRegion[allOrNot];
            for (int i = 0; i < ar.length; i++) {
                ar[i] = txl.get(i);
            }
            return new TiledTextureRegion(
                    texturePackForAnimatedSprite.getTexture(), ar);
        }
    }

    /**
     * Loads the pack and uploads its texture. On any exception it prints the trace and returns
     * null.
     */
    private TexturePack getTexturePack(String folderPath, String xmlName) {
        TexturePack texturePack = null;
        try {
            texturePack = new TexturePackLoader(activity.getTextureManager(),
                    folderPath).loadFromAsset(activity.getAssets(), xmlName);
            texturePack.loadTexture();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return texturePack;
    }

    /**
     * This function are responsible to create simple sprite.
     */
    public TextureRegion[] loadResource(String folderPath, String xmlName,
                                        int[] imgArr) {
        // The result has one entry per imgArr index, in the same order.
        TexturePack texturePackForSimpleSprite = getTexturePack(folderPath,
                xmlName);
        TexturePackTextureRegionLibrary txl = texturePackForSimpleSprite
                .getTexturePackTextureRegionLibrary();
        TextureRegion[] ar = new TextureRegion[imgArr.length];
        for (int i = 0; i < ar.length; i++) {
            ar[i] = txl.get(imgArr[i]);
        }
        return ar;
    }

    /**
     * Takes the first len regions by index, 0 to len-1.
     */
    public TextureRegion[] loadEntireResource(String folderPath,
                                              String xmlName, int len) {
        TexturePack texturePackForAnimatedSprite = getTexturePack(folderPath,
                xmlName);
        TexturePackTextureRegionLibrary txl = texturePackForAnimatedSprite
                .getTexturePackTextureRegionLibrary();

        TextureRegion[] ar = new TextureRegion[len];
        for (int i = 0; i < ar.length; i++) {
            ar[i] = txl.get(i);
        }
        return ar;

    }

    /**
     * This function are responsible to create music resource.
     */
    public Music[] loadMusicResource(String[] musicFiles) {
        // Every file name is resolved under mfx/. The base path is static on MusicFactory, so it
        // also applies to every later call that uses the factory.
        MusicFactory.setAssetBasePath("mfx/");
        Music[] m = new Music[musicFiles.length];
        // The try wraps the whole loop, so one failing file ends loading there. Its slot and every
        // later slot stay null in the returned array.
        try {
            for (int i = 0; i < m.length; i++) {
                m[i] = MusicFactory.createMusicFromAsset(
                        activity.getMusicManager(), activity, musicFiles[i]);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }

        return m;

    }

    /**
     * This function are responsible to create sound resource.
     */
    public Sound[] loadSoundResource(String[] musicFiles) {
        // The names in musicFiles are sound files here. As with music, the mfx/ base path is set
        // globally on SoundFactory.
        SoundFactory.setAssetBasePath("mfx/");
        Sound[] s = new Sound[musicFiles.length];
        // One failing file leaves its slot and every later slot null.
        try {
            for (int i = 0; i < s.length; i++) {
                s[i] = SoundFactory.createSoundFromAsset(
                        activity.getSoundManager(), activity, musicFiles[i]);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * This function are responsible to create simple background.
     */
    public TextureRegion getSimpleRegion(int bgWidth, int bgHeight, String bgName) {
        // The image is placed at 0,0, so the atlas must be at least as large as the image in
        // pixels. Each call creates and loads a new atlas.
        BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(
                engine.getTextureManager(), bgWidth, bgHeight,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        engine.getTextureManager().loadTexture(commonAtlas);
        return BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(commonAtlas, activity, bgName, 0, 0);
    }

    /**This function are responsible to create simple background.
     *
     * @param bgWidth it is the width
     * @param bgHeight it is the height
     * @param row num of row
     * @param col num of col
     */
    public TiledTextureRegion getTiledRegion(int bgWidth, int bgHeight, String bgName, int col, int row) {
        BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
                engine.getTextureManager(), bgWidth, bgHeight,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
        // Splits the image into col by row equal tiles. Note that col comes before row here, the
        // reverse of the javadoc's parameter order.
        return BitmapTextureAtlasTextureRegionFactory
                .createTiledFromAsset(commonTiledTextureAtlas, activity,
                        bgName, 0, 0, col, row);
    }

    /**This funtion is responible to load diff fonts for text
     * @param path it is the location of font inside asset folder
     * @param fontSize text size
     */
    public Font loadFont(String path, float fontSize) {
        // Uses a 512x512 glyph atlas. The requested size goes through activity.getSize with "w"
        // instead of being used directly.
        final Font mFont = FontFactory.createFromAsset(activity.getEngine()
                        .getFontManager(), activity.getEngine().getTextureManager(),
                512, 512, TextureOptions.BILINEAR, activity.getAssets(), path,
                activity.getSize("w", fontSize), true,
                Color.BLACK_ARGB_PACKED_INT);
        mFont.load();
        return mFont;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public VertexBufferObjectManager getVbom() {
        return vbom;
    }

    public void setVbom(VertexBufferObjectManager vbom) {
        this.vbom = vbom;
    }

}
