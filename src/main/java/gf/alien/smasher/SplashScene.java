package gf.alien.smasher;

import org.andengine.entity.sprite.Sprite;

/**
 * Shown while the game starts: the menu background with the loading image over it.
 */
public class SplashScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(320, 200, ResourcesManager.menu_background_region,
				ResourcesManager.getInstance().engine.getVertexBufferObjectManager()));
		attachChild(new Sprite(320, 200, ResourcesManager.vLoading,
				ResourcesManager.getInstance().engine.getVertexBufferObjectManager()));
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public void disposeScene() {
		detachSelf();
		dispose();
	}
}
