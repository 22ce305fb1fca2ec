package gf.alien.smasher;

import org.andengine.entity.scene.Scene;

/**
 * Base of every scene: the constructor builds the scene through createScene, so a subclass's
 * field initializers run after it.
 */
public abstract class BaseScene extends Scene {

	public BaseScene() {
		createScene();
	}

	public abstract void createScene();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void onBackKeyPressed();

	public abstract void disposeScene();
}
