package com.bravevel.sandwich.baker.spritetouch;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The plain sprite that SpriteClickHandler can move; no scene creates one yet.
 */
public class GameSprite extends Sprite {

	public GameSprite(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}
}
