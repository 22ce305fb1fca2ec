/*
 * Runs the playing field, where a character walks a path chosen by level and the player taps to
 * drop the machine on it. An update handler does nothing until the first tap, then spawns one
 * character at a time and charges a life when the character leaves the 640x400 area. A tap starts
 * the drop only while mCheckMachine is 1, and the drop that lands with the character's x between
 * 360 and 500 kills it and scores a point. A timer task then raises the machine and sets
 * mCheckMachine back to 1. Lives, level, score and the spawn and machine flags live on the
 * ResourcesManager singleton, and every path here reads and writes them.
 */
package gf.alien.smasher;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.json.JSONException;
import org.json.JSONObject;

public class MainGameScence extends BaseScene implements IOnSceneTouchListener {
	private Sprite mBg;
	private AnimatedSprite mCharacter = null;
	/**
	 * Stays true from createScene until the first tap, and the update handler skips all its work
	 * while it is set.
	 */
	private boolean mWaitingForFirstTouch = true;

	/**
	 * Built once when the class loads and shared by every instance of this scene. Its y moves
	 * between 325 when raised and 185 when dropped.
	 */
	private static Sprite mMachine = new Sprite(420, 325,
			ResourcesManager.vmachine, ResourcesManager.getInstance().engine
					.getVertexBufferObjectManager());
	private static Text scoreText = null;
	/** One timer thread raises the machine after every drop. */
	private static final Timer machineTimer = new Timer();

	/**
	 * One heart per life. They are detached from right to left as mLive falls to 2, 1 and 0.
	 */
	private static Sprite mHeart1 = null;
	private static Sprite mHeart2 = null;
	private static Sprite mHeart3 = null;
	private static Sprite minstruction = null;

	/**
	 * Reads the asset named after the level and parses it as UTF-8 JSON. For example, plevel 3
	 * opens "jsonlevel3.json". An IOException or JSONException is printed and null is returned.
	 */
	public JSONObject parseJSONData(int plevel) {

		JSONObject jsonObject = null;

		try {
			InputStream is = ResourcesManager.getInstance().activity
					.getAssets().open("jsonlevel" + plevel + ".json");

			// The buffer is sized from available() and filled by a single read call.
			int sizeOfJSONFile = is.available();

			byte[] bytes = new byte[sizeOfJSONFile];

			is.read(bytes);

			is.close();

			String JSONString = new String(bytes, "UTF-8");
			jsonObject = new JSONObject(JSONString);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void createScene() {
		try {
			// Resets the shared game state for a new run: three lives, level 1, score 0.
			// mCheckLive is set to 0 so the first update after the first tap spawns a character.
			ResourcesManager.getInstance().mPlay = 1;
			ResourcesManager.getInstance().mCheckLive = 0;
			ResourcesManager.getInstance().mLive = 3;
			ResourcesManager.getInstance().mLevel = 1;

			ResourcesManager.getInstance().mPoint = 0;

			mWaitingForFirstTouch = true;

			mBg = new Sprite(
					0,
					0,
					ResourcesManager.vBgPlay,
					ResourcesManager.getInstance().engine
							.getVertexBufferObjectManager());
			mBg.setPosition(320, 200);
			Sprite mHeader = new Sprite(
					320,
					340,
					ResourcesManager.vheader,
					ResourcesManager.getInstance().engine
							.getVertexBufferObjectManager());

			// Toggles the music on each press. When the music is muted, a press unmutes it,
			// restarts it and shows tile 0. Otherwise it mutes the music and shows tile 1.
			TiledSprite mMusic = new TiledSprite(
					613, // x
					380, // y
					ResourcesManager.vmusic,// TextureRegion
					ResourcesManager.getInstance().engine
							.getVertexBufferObjectManager()) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean isDown = false;
					if (pSceneTouchEvent.isActionDown()) {
						isDown = true;
						SFXManager.getInstance();
						SFXManager.playClick(1, 1);

						if (SFXManager.getInstance().mMusicMuted) {
							this.setCurrentTileIndex(0);

							SFXManager.getInstance().setMusicMuted(false);
							SFXManager.getInstance().playMusic();

						} else {
							this.setCurrentTileIndex(1);

							SFXManager.getInstance().setMusicMuted(true);
						}

					}

					return isDown;
				}
			};
			mMusic.setCurrentTileIndex(0);
			registerTouchArea(mMusic);

			// Opens a pause screen as a child scene. Its play sprite closes that screen and
			// resumes this scene.
			TiledSprite mPause = new TiledSprite(
					566, // x
					378, // y
					ResourcesManager.vpause,// TextureRegion
					ResourcesManager.getInstance().engine
							.getVertexBufferObjectManager()) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean isDown = false;
					if (pSceneTouchEvent.isActionDown()) {
						isDown = true;

						final Scene mPauseS = new Scene();

						Sprite mBgPause = new Sprite(
								0,
								0,
								ResourcesManager.vBgPlay,
								ResourcesManager
										.getInstance().engine
										.getVertexBufferObjectManager());
						mBgPause.setPosition(320, 200);
						
						Sprite mPlayS = new Sprite(
								320,
								200,
								ResourcesManager.vPlay,
								ResourcesManager
										.getInstance().engine
										.getVertexBufferObjectManager()) {
							@Override
							public boolean onAreaTouched(
									final TouchEvent touchEvent,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								if (touchEvent.isActionDown()) {
									SFXManager.getInstance();
									SFXManager.playClick(1, 1);
									// Clearing the child scene and turning updates back on must
									// happen together, or the game stays frozen behind a cleared
									// screen.
									MainGameScence.this.clearChildScene();
									MainGameScence.this.setIgnoreUpdate(false);
								}
								return false;

							}
						};

						mPauseS.attachChild(mBgPause);
						
						mPauseS.attachChild(mPlayS);
						mPauseS.registerTouchArea(mPlayS);
					
						// Stops this scene's update handler and entity modifiers, so the character
						// and the machine hold still while paused.
						MainGameScence.this.setIgnoreUpdate(true);
						// The last two flags make the child modal for updates and touches, so taps
						// don't reach the game underneath.
						MainGameScence.this.setChildScene(mPauseS, false, true, true);
						
						ResourcesManager.getInstance().getActivity().ShowADMOBAds();
					}

					return isDown;
				}
			};
			mPause.setCurrentTileIndex(1);
			registerTouchArea(mPause);

			
			
			Sprite mBgPoint = new Sprite(505, 380,
					ResourcesManager.mbgpoint, ResourcesManager.getInstance().engine
							.getVertexBufferObjectManager());

			mHeart1 = new Sprite(20, 380, ResourcesManager.mheart,
					ResourcesManager.getInstance().engine
							.getVertexBufferObjectManager());
			mHeart2 = new Sprite(50, 380, ResourcesManager.mheart,
					ResourcesManager.getInstance().engine
							.getVertexBufferObjectManager());
			mHeart3 = new Sprite(80, 380, ResourcesManager.mheart,
					ResourcesManager.getInstance().engine
							.getVertexBufferObjectManager());

			// The six-character placeholder sizes the text buffer, so the score can show up to six
			// characters.
			scoreText = new Text(505, 380,
					ResourcesManager.getInstance().fontDefault, "000000",
					new TextOptions(HorizontalAlign.CENTER), ResourcesManager
							.getInstance().engine
							.getVertexBufferObjectManager());

			scoreText.setText(String.valueOf(ResourcesManager.getInstance().mPoint));

			attachChild(mBg);
			// The static sprite may still be attached to a scene built earlier, so it is detached
			// before it is attached here. The hearts and the score text follow the same rule.
			mMachine.detachSelf();
			attachChild(mMachine);
			
			attachChild(mHeader);

			attachChild(mMusic);
			attachChild(mPause);

			attachChild(mBgPoint);
			scoreText.detachSelf();
			attachChild(scoreText);

			mHeart1.detachSelf();
			mHeart2.detachSelf();
			mHeart3.detachSelf();
			attachChild(mHeart1);
			attachChild(mHeart2);
			attachChild(mHeart3);
			// The instruction overlay covers the field until the first tap removes it.
			minstruction = new Sprite(320, 200, ResourcesManager.minstruction,
					ResourcesManager.getInstance().engine
							.getVertexBufferObjectManager());
			minstruction.detachSelf();
			attachChild(minstruction);
			setOnSceneTouchListener(this);

			SFXManager.getInstance();
			// Music starts muted in this scene, so the first press on mMusic finds it muted and
			// unmutes it.
			SFXManager.setMusicMuted(true);

			// Runs every frame and does two jobs in order. It first checks whether the current
			// character has left the screen, then spawns a new one if mCheckLive is 0.
			registerUpdateHandler(new IUpdateHandler() {

				@Override
				public void reset() {

				}

				@Override
				public void onUpdate(float pSecondsElapsed) {
					try {
						if (!mWaitingForFirstTouch) {

							if (mCharacter != null) {
								float mPx = mCharacter.getX();
								float mPy = mCharacter.getY();

								// Character left the screen: lose a life and move on to the next level
								if (mPx > 640 || mPx < 0 || mPy < 0
										|| mPy > 400) {
									ResourcesManager
											.getInstance().mLive = ResourcesManager
											.getInstance().mLive - 1;

									ResourcesManager
											.getInstance().mLevel = ResourcesManager
											.getInstance().mLevel + 1;
									// Removes the heart that matches the new count. For example,
									// mLive going from 3 to 2 removes mHeart3, and going from 1 to
									// 0 removes mHeart1.
									if (ResourcesManager
											.getInstance().mLive == 2)
										mHeart3.detachSelf();
									else if (ResourcesManager
											.getInstance().mLive == 1)
										mHeart2.detachSelf();
									else if (ResourcesManager
											.getInstance().mLive == 0)
										mHeart1.detachSelf();
									mCharacter.detachSelf();
									// With mCheckLive cleared, the spawn block below creates the
									// next level's character in this same update.
									ResourcesManager
											.getInstance().mCheckLive = 0;

									// Losing the last life sends the player back to the menu.
									if (ResourcesManager
											.getInstance().mLive == 0) {

										SceneManager.getInstance()
												.createMenuScene();
									}

								}
							}

							// Spawn a new character for the current level
							if (ResourcesManager
									.getInstance().mCheckLive == 0) {
								// Set before building the sprite, so only one character exists
								// until it dies or leaves the screen.
								ResourcesManager
										.getInstance().mCheckLive = 1;
								// Starts at (10, 100). The texture and the path modifier are both
								// looked up by the current mLevel.
								mCharacter = new AnimatedSprite(
										10,
										100,
										ResourcesManager
												.getInstance()
												.getCharacter(
														ResourcesManager
																.getInstance().mLevel),
										ResourcesManager
												.getInstance().engine
												.getVertexBufferObjectManager());
								mCharacter.detachSelf();
								attachChild(mCharacter);
								// Twenty durations of 100 ms each, one for every walking frame
								// from 0 to 19, looped.
								long[] frameDurration = new long[] { 100, 100,
										100, 100, 100, 100, 100, 100, 100, 100,
										100, 100, 100, 100, 100, 100, 100,
										100, 100, 100 };
								mCharacter.animate(frameDurration, 0, 19, true);
								// Clears any earlier modifiers so only the level path moves the
								// new sprite.
								mCharacter.clearEntityModifiers();
								mCharacter.registerEntityModifier(ResourcesManager
										.getInstance()
										.getPath(ResourcesManager
												.getInstance().mLevel));
							}

						}

					} catch (Exception ex) {
						Log.v("Exception", "EX: " + ex.getMessage());
						// A failure resets the flag, so the spawn is tried again on the next
						// frame.
						ResourcesManager
								.getInstance().mCheckLive = 0;
					}
				}

			});

			// Ads are loaded while the banner stays hidden during play. The pause button shows
			// them.
			ResourcesManager.getInstance().getActivity().LoadADMOBAds();
			ResourcesManager.getInstance().getActivity().HideADMOBAdsBanner();

		} catch (Exception ex) {
			Log.v("Exception", "EX: " + ex.getMessage());
			// Any failure while building the scene ends the process.
			System.exit(0);
		}

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MAINGAME;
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
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
		if (event.isActionDown()) {
		
			// The first tap only starts the game and removes the overlay. It never drops the
			// machine.
			if (mWaitingForFirstTouch) {
				mWaitingForFirstTouch = false;
				minstruction.detachSelf();
			} else {
				if (mCharacter != null) {
					float mPx = mCharacter.getX();
					float mPy = mCharacter.getY();
					Log.v("POSS", "EX1: " + String.valueOf(mPx) + "EX2:"
							+ String.valueOf(mPy) + "Live:"
							+ String.valueOf(ResourcesManager.
									getInstance().mCheckLive));
					// A value of 1 means the machine is raised and ready, and any other value
					// ignores the tap.
					if(ResourcesManager.getInstance().mCheckMachine==1){
						
						SFXManager.getInstance();
						SFXManager.playDap(1, 1);
						Log.v("VLOG","IN-RA-MAN-HINH");
							// Drops the machine from y 325 to 185 in 0.1 s. The hit test runs only
							// once the drop ends.
							mMachine.registerEntityModifier(new MoveModifier(0.1f,420,325,420,185,EaseBackInOut.getInstance() ) {
							@Override
							protected void onModifierStarted(IEntity pItem) {
								super.onModifierStarted(pItem);
									Log.v("VLOG","START-MODI");
									// Cleared as soon as the drop starts, so more taps are ignored
									// until RaiseMachineTask's lift finishes and sets the flag to
									// 1.
									ResourcesManager.getInstance().mCheckMachine=0;
							
								
							}
							
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
							
								if (mCharacter != null) {
									float mPx = mCharacter.getX();
									
								// Character is under the machine: it gets smashed
								if (mPx > 360 && mPx < 500) {

									// For example, a character at x 400 is smashed, while one at x
									// 520 or x 300 escapes and keeps walking.
									ResourcesManager.getInstance()
											.activity
											.runOnUiThread(new Runnable() {
												public void run() {
													try {
														SFXManager.getInstance();
														SFXManager.playDie(1, 1);
														// Nine durations for death frames 20 to 28, played
														// once without looping.
														long[] frameDurration = new long[] {
																100, 100, 100,
																100, 100, 100,
																100, 100, 100 };
														// Stopping the walk and clearing the path keeps the
														// body in place while the death frames play.
														mCharacter.stopAnimation();
														mCharacter.clearEntityModifiers();
														mCharacter.animate(
																frameDurration,
																20,
																28,
																false,
																new AnimatedSprite.IAnimationListener() {
																	@Override
																	public void onAnimationFrameChanged(
																			AnimatedSprite pAnimatedSprite,
																			int pOldFrameIndex,
																			int pNewFrameIndex) {

																	}

																	@Override
																	public void onAnimationFinished(
																			final AnimatedSprite pAnimatedSprite) {
																		// Removes the dead sprite once its last death frame
																		// has shown.
																		ResourcesManager
																				.getInstance()
																				.activity
																				.runOnUiThread(new Runnable() {

																					@Override
																					public void run() {
																						pAnimatedSprite.detachSelf();
																					}
																				});
																	}

																	@Override
																	public void onAnimationLoopFinished(
																			AnimatedSprite pAnimatedSprite,
																			int pRemainingLoopCount,
																			int pInitialLoopCount) {

																	}

	
	
																	@Override
																	public void onAnimationStarted(
																			AnimatedSprite pAnimatedSprite,
																			int pInitialLoopCount) {

																	}
																});

														// A smash moves to the next level and adds one
														// point, just as leaving the screen moves the level
														// on but costs a life instead.
														ResourcesManager
																.getInstance().mLevel = ResourcesManager
																.getInstance().mLevel + 1;
														ResourcesManager.getInstance().mPoint=ResourcesManager.getInstance().mPoint+1;
														scoreText.setText(String.valueOf(ResourcesManager.getInstance().mPoint));
														// Set last, so the next update spawns the next
														// character only after this one is frozen and the
														// level has moved on, while the death animation plays.
														ResourcesManager.getInstance().mCheckLive = 0;
													} catch (Exception e) {
														// Clearing the flag even on failure lets the update
														// handler spawn again, so play does not stall.
														ResourcesManager
																.getInstance().mCheckLive = 0;
													}
												}
											});

								}

								// The machine is raised 1000 ms after every drop, whether or not
								// it hit.
								machineTimer.schedule(new RaiseMachineTask(),1000);
							
						}
						}
							
					});
					}
				}
			}
		}
		return false;
	}
	/**
	 * Spawns a character on the UI thread at (10, 100) with the vcharacter texture. It walks in a
	 * straight line to (700, 100) over 5 s. It does not touch mCheckLive or mLevel.
	 */
	class SpawnCharacterTask extends TimerTask {
		@Override
		public void run() {

			ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						mCharacter = new AnimatedSprite(
								10,
								100,
								ResourcesManager.vcharacter,
								ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
						mCharacter.detachSelf();
						attachChild(mCharacter);

						long[] frameDurration = new long[] { 100, 100, 100,
								100, 100, 100, 100, 100, 100, 100, 100, 100,
								100, 100, 100, 100, 100, 100, 100, 100 };
						mCharacter.animate(frameDurration, 0, 19, true);
						// A path with capacity for exactly the two points added.
						PathModifier.Path path = new PathModifier.Path(2).to(10, 100).to(700,100);
						mCharacter.registerEntityModifier(new PathModifier(5, path));

					} catch (Exception ex) {
					}
				}
			});
		}
	}
	/**
	 * Lifts the machine from y 185 back to 325 over 1 s on the UI thread.
	 */
	class RaiseMachineTask extends TimerTask {
		@Override
		public void run() {

			ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						// Raise the machine back up and allow the next smash
						mMachine.registerEntityModifier(new MoveModifier(1,420,185,420,325,EaseBackInOut.getInstance() ) {
							@Override
							protected void onModifierStarted(IEntity pItem) {
								super.onModifierStarted(pItem);
							
							}
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								// Set only when the lift ends, so a tap cannot start a new drop
								// while the machine is still moving up.
								ResourcesManager.getInstance().mCheckMachine=1;
							}
								
								});
					} catch (Exception ex) {
						
					}
				}
			});
		}
	}

}
