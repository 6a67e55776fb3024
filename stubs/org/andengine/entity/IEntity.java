/* Stand-in for AndEngine's IEntity: the members that the stand-in's modifiers set. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {

	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setScale(float pScaleX, float pScaleY);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);
}
