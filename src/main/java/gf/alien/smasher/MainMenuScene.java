/*
 * Builds the main menu: a centred background, a play sprite and a share sprite. Pressing play asks
 * SceneManager to build the game scene. Pressing share calls the activity's ShareLink with the
 * store link on the UI thread. On entry the scene unmutes and starts the music and shows both ad
 * formats.
 */
package gf.alien.smasher;

import android.util.Log;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	private MenuScene menuChildScene;
	/**
	 * Item ids that onMenuItemClicked compares against.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_OPTIONS = 1;
	
	private Sprite  mBg;
	private Sprite mPlay;
	private Sprite mMore;
	
	
	
	@Override
	public void createScene() {
		try{
			
			mBg=new Sprite(0, 0, ResourcesManager.menu_background_region,ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
			// Moves the sprite to (320, 200), the centre of the field, as the game scene does with
			// its own background.
			mBg.setPosition(320, 200);
			
			mPlay=new Sprite(485, 125,ResourcesManager.vPlay,ResourcesManager.getInstance().engine.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY){
					if(pSceneTouchEvent.isActionDown()){
						SFXManager.getInstance().playClick(1, 1);
						SceneManager.getInstance().createMainGameScene();
					}
					// Returning false leaves the touch unconsumed after the press is handled.
					return false;
				}
			};
			
			mMore = new Sprite(490,
							36, 
							ResourcesManager.vMore,
							ResourcesManager.getInstance().engine
									.getVertexBufferObjectManager()) {
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								SFXManager.getInstance().playClick(1, 1);
								ResourcesManager.getInstance().activity
								.runOnUiThread(new Runnable() {
									public void run() {
										try {
											ResourcesManager.getInstance().getActivity().ShareLink("https://play.google.com/store/apps/details?id=gf.alien.smasher");
										} 
										catch (Exception e) {
										}
									}
								});
							}

						
							return false;
						}
					};
			registerTouchArea(mPlay);
			registerTouchArea(mMore);
			
			attachChild(mBg);
			attachChild(mPlay);
			attachChild(mMore);
			SFXManager.getInstance().setMusicMuted(false);
			SFXManager.getInstance().playMusic();
			ResourcesManager.getInstance().getActivity().ShowADMOBAds();
			ResourcesManager.getInstance().getActivity().ShowADMOBAdsBanner();
		}
		catch(Exception ex){
			Log.v("Exception", "EX: "+ex.getMessage());
			// Any failure while building the menu ends the process.
			System.exit(0);
		}
		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public void disposeScene() {
		detachSelf();
		dispose();
		
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		switch(pMenuItem.getID()){
		case MENU_PLAY:
			return true;
		case MENU_OPTIONS:
			return true;
		default:
			return false;
		}
	}

}
