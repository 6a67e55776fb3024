/* Stand-in for AndEngine's HUD: a scene over the current one that the engine updates and offers touches to first. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
