package gf.alien.smasher;

import org.andengine.ui.IGameInterface;

/**
 * Single shared instance that builds the scenes and switches the engine between them. Each switch
 * disposes the scene it replaces.
 */
public class SceneManager {

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_MAINGAME
	}

	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Loads the menu resources, which every scene draws from, then hands the splash scene to the
	 * engine through the callback.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadMenuResources();
		currentScene = new SplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	public void createMenuScene() {
		setScene(new MainMenuScene());
	}

	public void createMainGameScene() {
		setScene(new MainGameScence());
	}

	private void setScene(BaseScene pScene) {
		ResourcesManager.getInstance().engine.setScene(pScene);
		if (currentScene != null) {
			currentScene.disposeScene();
		}
		currentScene = pScene;
	}
}
