/* Stand-in for AndEngine's RenderSurfaceView: a plain view (no OpenGL) that hands its touches to the engine. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		setOnTouchListener(pEngine);
	}
}
