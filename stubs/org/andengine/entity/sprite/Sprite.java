/* Stand-in for AndEngine's Sprite: a shape that shows a texture region (nothing is drawn here). */
package org.andengine.entity.sprite;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Shape {

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}
