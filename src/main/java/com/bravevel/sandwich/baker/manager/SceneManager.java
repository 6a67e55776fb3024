/*
 * Keeps one lazily created manager that swaps the engine's active scene and remembers it, and
 * tears a scene down before the next is set. Callers clear the current scene, build the next one,
 * then pass it to setScene, which goes through the engine held by ResourcesManager, so
 * prepareManager must have run first.
 */
package com.bravevel.sandwich.baker.manager;

import com.bravevel.sandwich.baker.Game;

import org.andengine.entity.scene.Scene;

public class SceneManager {
    
    private static SceneManager INSTANCE;
    private Game activity;
    private Scene currentScene;

    public void setScene(Scene scene) {
        ResourcesManager.getInstance().getGameEngine().setScene(scene);
        currentScene = scene;
    }

    public static SceneManager getInstance() {
        return (INSTANCE == null) ? INSTANCE = new SceneManager() : INSTANCE;
    }

    public Scene getCurrentScene() {
        return currentScene;
    }

    /**
     * This function are responsible to remove the child, its children and then
     * child.
     */
    public void clearCurrentScene(Scene sce) {
        // Must be set before detachAllChildren, which reads this field; the detach itself is
        // queued on the update thread, so it runs after the clearing calls below.
        activity = Game.getGameInstance();
        detachAllChildren(sce);
        sce.unregisterUpdateHandler(sce);
        sce.setIgnoreUpdate(true);
        sce.clearTouchAreas();
        sce.clearEntityModifiers();
        sce.clearUpdateHandlers();
        activity.getHud().clearUpdateHandlers();
        activity.getHud().clearEntityModifiers();
        activity.getHud().clearTouchAreas();
        activity.getHud().clearChildScene();
    }

    private void detachAllChildren(final Scene s) {
        activity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                s.clearChildScene();
                s.detachSelf();
                s.detachChildren();
            }
        });
    }
}
