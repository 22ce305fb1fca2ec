/*
 * Holds the game's shared engine objects, textures, font, a few game-state counters and the
 * movement scripts for characters, all on one singleton. prepareManager stores the engine,
 * activity, camera and vertex buffer manager on that instance, and it must run before
 * loadMenuResources, because the loaders read the activity's and the engine's texture managers.
 * loadMenuResources fills the static texture fields through loadSplashScreen and then creates the
 * font. Each texture is built only while its field is null, so unloadScreenAll, which unloads and
 * nulls them, lets a later load rebuild them. getCharacter and getPath turn a level number into a
 * character sprite sheet and a left-to-right movement sequence, choosing at random for levels
 * outside their fixed cases.
 */
package gf.alien.smasher;

import android.graphics.Typeface;
import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Has no explicit constructor; the one instance is INSTANCE, reached through getInstance, and the
 * texture and font fields are static, so they outlive any screen that uses them.
 */
public class ResourcesManager {
	
	/**
	 * Game-state counters kept on the singleton so every screen reads the same values; this class
	 * only sets their starting values, with mLive at 3 and mCheckMachine at 1, and never changes
	 * them itself.
	 */
	public int mCheckLive = 0;
	public int mPlay = 0;
	public int mLevel = 0;
	public int mPoint = 0;
	public int  mLive = 3;
	public int  mCheckMachine = 1;
//  ---------- variables
	
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	
	/**
	 * Set only by prepareManager; loadFonts reads engine and loadSplashScreen reads activity, so
	 * both stay null, and loading fails, until that call has run.
	 */
	public Engine engine;
	public MainActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	
	/**
	 * Static regions built by loadSplashScreen; a null value means the texture is not loaded,
	 * which is the test each loader uses to skip work.
	 */
	public static TextureRegion logo  , vPlay,vLoading,vBgPlay,vmachine,vheader ,vMore,splash_region,menu_background_region,mbgpoint,mheart;
	public static TextureRegion lv_bug,  vIconLevel ,vBgLevelIcon,vBgLevel , roller_win , roller_gameover,roller_menu,
	mback_levelRegion,
	mbtnextRegion , mbtretryRegion,mbtreplayRegion ;
	public static TextureRegion mlv_bg , mlv_khungcontent , mlockedlevelRegion,mtxtgameoverRegion,mnext_levelRegion,minstruction,vGirl;
	/**
	 * Tiled regions split one image into equal frames; the column and row counts passed in
	 * loadSplashScreen set each frame grid.
	 */
	public static TiledTextureRegion menuLevelStarTTR,vmusic;
	public static TiledTextureRegion vpause,vcharacter,vcharacter2,vcharacter3,vcharacter4,vcharacter5,vcharacter6,veffectitem;
	
	public static Font  fontDefault;
	/**
	 * Bilinear filtering smooths the textures when the camera scales them; every atlas in this
	 * class uses it.
	 */
	private static final TextureOptions mTransparentTextureOption = TextureOptions.BILINEAR;
	
//  ---------- load loadMenuResources
	
	public void loadMenuResources()
	{
		// Textures load before the font, and both need prepareManager to have run first.
		loadSplashScreen() ;
		loadFonts();
	}
	
	private void loadMenuAudio(){}
//  ---------- load loadmenu
	
	public void loadSplashScreen()
	{
		// Asset names below are resolved under the gfx folder of the app's assets, so "bg.png"
		// means gfx/bg.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// One try covers every load, so an exception from any asset stops the loads after it and
		// keeps the ones before it; the fields still null are retried on the next call.
		try
		{
			if (menu_background_region == null)
			 {
				// Each image gets its own atlas, sized to that image and placed at 0,0, so the
				// region covers the whole atlas; load hands the atlas to the texture manager so it
				// reaches the GPU.
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 640,400, mTransparentTextureOption);
				menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "bg.png", 0, 0);
				vAtlas.load();
			 }
			
			if (vPlay == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 326,72, mTransparentTextureOption);
				vPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "play.png", 0, 0);
				vAtlas.load();
			 }
			if (vMore == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 165,72, mTransparentTextureOption);
				vMore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "more.png", 0, 0);
				vAtlas.load();
			 }
			
			if (vLoading == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(),299,55, mTransparentTextureOption);
				vLoading = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "loading.png", 0, 0);
				vAtlas.load();
			 }	
			
			if (vBgPlay == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(),640,400, mTransparentTextureOption);
				vBgPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "bg_play.png", 0, 0);
				vAtlas.load();
			 }	
			
			if (vmachine == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(),120,206, mTransparentTextureOption);
				vmachine = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "machine.png", 0, 0);
				vAtlas.load();
			 }	
			
			if (vheader == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(),640,120, mTransparentTextureOption);
				vheader = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "header.png", 0, 0);
				vAtlas.load();
			 }	
			if (mbgpoint == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 56,24, mTransparentTextureOption);
				mbgpoint = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "bgpoint.png", 0, 0);
				vAtlas.load();
			 }
			if (minstruction == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 500,300, mTransparentTextureOption);
				minstruction= BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "instruction.png", 0, 0);
				vAtlas.load();
			 }
			if (mheart == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 20,17, mTransparentTextureOption);
				mheart= BitmapTextureAtlasTextureRegionFactory.createFromAsset(vAtlas, activity, "heart.png", 0, 0);
				vAtlas.load();
			 }
			
			if (vpause == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 34,68, mTransparentTextureOption);
				// Split into 1 column and 2 rows, giving two frames of 34 by 34 pixels from the 34
				// by 68 atlas.
				vpause = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(vAtlas, activity, "btpause.png", 0, 0, 1, 2);
				vAtlas.load();
			 }	
			if (vmusic == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 36,70, mTransparentTextureOption);
				// Same 1 by 2 split; the 36 by 70 atlas gives two frames of 36 by 35 pixels.
				vmusic = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(vAtlas, activity, "btmusic.png", 0, 0, 1, 2);
				vAtlas.load();
				
			 }	
			if (vcharacter == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 760,201, mTransparentTextureOption);
				// A 10 by 3 grid on the 760 by 201 atlas gives 30 frames of 76 by 67 pixels; the
				// five sheets after this one use the same size and grid, so getCharacter can swap
				// any one for another.
				vcharacter = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(vAtlas, activity, "char.png", 0, 0, 10, 3);
				vAtlas.load();
			 }	
			
			if (vcharacter2 == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 760,201, mTransparentTextureOption);
				vcharacter2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(vAtlas, activity, "char2.png", 0, 0, 10, 3);
				vAtlas.load();
			 }	
			
			if (vcharacter3 == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 760,201, mTransparentTextureOption);
				vcharacter3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(vAtlas, activity, "char3.png", 0, 0, 10, 3);
				vAtlas.load();
			}
			if (vcharacter4 == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 760,201, mTransparentTextureOption);
				vcharacter4 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(vAtlas, activity, "char4.png", 0, 0, 10, 3);
				vAtlas.load();
			}
			if (vcharacter5 == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 760,201, mTransparentTextureOption);
				vcharacter5 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(vAtlas, activity, "char5.png", 0, 0, 10, 3);
				vAtlas.load();
			}
			if (vcharacter6 == null)
			 {
				BitmapTextureAtlas vAtlas =new BitmapTextureAtlas(activity.getTextureManager(), 760,201, mTransparentTextureOption);
				vcharacter6 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(vAtlas, activity, "char6.png", 0, 0, 10, 3);
				vAtlas.load();
			}
			
		}
		catch (Exception e) 
		{
			// Debug logs the exception and the method returns normally, so the only sign of a
			// failed load is a field left null.
			Debug.e(e);
		}
	
	}	
//  ---------- getActivity
	public static MainActivity getActivity()
	{
		// Static shortcut to the activity stored by prepareManager; returns null before that call.
		return getInstance().activity;
	}
	
	/**
	 * Maps levels 1 to 6 onto the six character sheets; any other level, including 0 or negatives,
	 * asks ulitities.randInt for a value with arguments 1 and 6 and hands it to
	 * getCharacterRamdom. The result is one of the six sheet fields, which may itself be null if
	 * loadSplashScreen has not filled it or unloadScreenAll has cleared it.
	 */
	public TiledTextureRegion getCharacter(int plevel)
	{
		TiledTextureRegion vTTR = null;
		try {
			
		
				vTTR = plevel == 1 ?  vcharacter  :
					   plevel == 2 ?  vcharacter2 :
					   plevel == 3 ?  vcharacter3 :
					   plevel == 4 ?  vcharacter4 :
					   plevel == 5 ?  vcharacter5 :
					   plevel == 6 ?  vcharacter6 :getCharacterRamdom(ulitities.randInt(1,6));
				} catch (Exception e) {

				}
		return vTTR;
	}
	
	/**
	 * Same mapping as getCharacter, but any value outside 1 to 6 falls back to vcharacter instead
	 * of another random draw, so this call ends the chain and never recurses.
	 */
	public TiledTextureRegion getCharacterRamdom(int plevel)
	{
		TiledTextureRegion vTTR = null;
		try {
				vTTR = plevel == 1 ?  vcharacter  :
					   plevel == 2 ?  vcharacter2 :
					   plevel == 3 ?  vcharacter3 :
					   plevel == 4 ?  vcharacter4 :
					   plevel == 5 ?  vcharacter5 :
					   plevel == 6 ?  vcharacter6 : vcharacter;
				} catch (Exception e) {

				}
		return vTTR;
	}
	
	/**
	 * Builds the movement sequence for a level. Every leg runs along y 100 between x positions
	 * from 10 to 700, and each PathModifier moves its entity between its two points in the given
	 * seconds. Levels 1 to 5 are fixed; higher levels and levels below 1 draw a pattern from
	 * GetSequenceEntityModifier. Each call creates a new modifier, so two entities never share
	 * one; any exception returns null.
	 */
	public SequenceEntityModifier getPath(int plevel){
		
		org.andengine.entity.modifier.PathModifier.Path path1;
		org.andengine.entity.modifier.PathModifier.Path path2;
		org.andengine.entity.modifier.PathModifier.Path path3;
		org.andengine.entity.modifier.PathModifier.Path path4;
		org.andengine.entity.modifier.PathModifier.Path path5;
		org.andengine.entity.modifier.PathModifier.Path path6;
		org.andengine.entity.modifier.PathModifier.Path path7;
		org.andengine.entity.modifier.PathModifier.Path path8;
		SequenceEntityModifier vModifier = null;
		try
		{
			if(plevel == 1)//goc nham
			{
				// Path(2) holds exactly the two points added by the to calls. Here the first leg
				// covers 340 pixels in 6 seconds, about 57 pixels per second, then the last 350
				// pixels take only 1 second, a sudden dash.
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(6F, path1), 
						new PathModifier(1F, path2));
			}
			else if(plevel == 2)//lui them 2
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				// Moves right in 1 second, back 250 pixels to x 100 over 6 seconds, then crosses
				// 600 pixels to x 700 in 1 second: 8 seconds in all.
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path3 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(1F, path1),
						new PathModifier(6F, path2), 
						new PathModifier(1F, path3));
			}
			else if(plevel == 3)//ga'y cot
			{
				// A single 690 pixel leg at a steady 115 pixels per second.
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
				new PathModifier(6F, path1));
			}
			else if(plevel == 4)//xau lon
			{
				// Seven 2 second legs, the first from x 10 to 350 and then six swinging between x
				// 350 and x 100, before the final 1 second run to x 700, for 15 seconds in total.
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path3 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(350, 100);
				path4 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path5 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(350, 100);
				path6 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path7 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(350, 100);
				path8 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(2F, path1), 
						new PathModifier(2F, path2),
						new PathModifier(2F, path3),
						new PathModifier(2F, path4), 
						new PathModifier(2F, path5),
						new PathModifier(2F, path6),
						new PathModifier(2F, path7),
						new PathModifier(1F, path8));
			}
			else if(plevel == 5)//lo vao goc
			{
				// Same route as level 1, but the first leg takes 10 seconds instead of 6, about 34
				// pixels per second.
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(10F, path1), 
						new PathModifier(1F, path2));
			}
			else
			{
				
				// The randInt arguments here span all twelve patterns of
				// GetSequenceEntityModifier.
				vModifier = GetSequenceEntityModifier(ulitities.randInt(1,12));
			}
		}catch(Exception ex)
		{
			return  null;
		}
		return vModifier;
		
	}

	/**
	 * Returns one of twelve movement patterns, or null for any number outside 1 to 12, since no
	 * branch sets vModifier then. Several patterns repeat others: 6 matches 1, 7 matches 2, 8
	 * matches 3 and 9 matches 4, while 5 and 12 are the same 8 second approach; getPath's cases 1
	 * to 4 match patterns 1 to 4 here.
	 */
	public SequenceEntityModifier GetSequenceEntityModifier(int plevel)
	{
		org.andengine.entity.modifier.PathModifier.Path path1;
		org.andengine.entity.modifier.PathModifier.Path path2;
		org.andengine.entity.modifier.PathModifier.Path path3;
		org.andengine.entity.modifier.PathModifier.Path path4;
		org.andengine.entity.modifier.PathModifier.Path path5;
		org.andengine.entity.modifier.PathModifier.Path path6;
		org.andengine.entity.modifier.PathModifier.Path path7;
		org.andengine.entity.modifier.PathModifier.Path path8;
		SequenceEntityModifier vModifier = null;
		try
		{
			if(plevel == 1)
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(6F, path1), 
						new PathModifier(1F, path2));

			}else if(plevel == 2)
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path3 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(1F, path1),
						new PathModifier(6F, path2), 
						new PathModifier(1F, path3));
			}else if(plevel == 3)
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
				new PathModifier(6F, path1));
			}else if(plevel == 4)
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path3 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(350, 100);
				path4 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path5 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(350, 100);
				path6 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path7 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(350, 100);
				path8 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(2F, path1), 
						new PathModifier(2F, path2),
						new PathModifier(2F, path3),
						new PathModifier(2F, path4), 
						new PathModifier(2F, path5),
						new PathModifier(2F, path6),
						new PathModifier(2F, path7),
						new PathModifier(1F, path8));

			}else if(plevel == 5)//o tranh 8s
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				// First leg of 340 pixels over 8 seconds, 42.5 pixels per second, then the 1
				// second dash.
				vModifier = new SequenceEntityModifier(
						new PathModifier(8F, path1), 
						new PathModifier(1F, path2));
			}else if(plevel == 6)//wua nho
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(6F, path1), 
						new PathModifier(1F, path2));
			}else if(plevel == 7)//lui them 2
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path3 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(1F, path1),
						new PathModifier(6F, path2), 
						new PathModifier(1F, path3));
			}else if(plevel == 8)//wphy nho
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(6f, path1));
			}else if(plevel == 9)//xau lon
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path3 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(350, 100);
				path4 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path5 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(350, 100);
				path6 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(100, 100);
				path7 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(350, 100);
				path8 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(2F, path1), 
						new PathModifier(2F, path2),
						new PathModifier(2F, path3),
						new PathModifier(2F, path4), 
						new PathModifier(2F, path5),
						new PathModifier(2F, path6),
						new PathModifier(2F, path7),
						new PathModifier(1F, path8));
			}else if(plevel == 10)//fix lui goc 
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				// Matches getPath level 5: a 10 second approach, then the 1 second run.
				vModifier = new SequenceEntityModifier(
				new PathModifier(10F, path1), 
				new PathModifier(1F, path2));
			}
			else if(plevel == 11)//lui them 1
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(250, 100);
				// Legs of only 10 pixels still take 3 seconds each, so the entity almost stops
				// near x 250, 100 and 350 before moving on; the whole sequence lasts 7 times 3
				// plus 1, which is 22 seconds.
				path3 = new org.andengine.entity.modifier.PathModifier.Path(2).to(250, 100).to(260, 100);
				path4 = new org.andengine.entity.modifier.PathModifier.Path(2).to(260, 100).to(100, 100);
				path5 = new org.andengine.entity.modifier.PathModifier.Path(2).to(100, 100).to(110, 100);
				path6 = new org.andengine.entity.modifier.PathModifier.Path(2).to(110, 100).to(350, 100);
				path7 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(360, 100);
				path8 = new org.andengine.entity.modifier.PathModifier.Path(2).to(360, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(3F, path1), 
						new PathModifier(3F, path2),
						new PathModifier(3F, path3),
						new PathModifier(3F, path4), 
						new PathModifier(3F, path5),
						new PathModifier(3F, path6),
						new PathModifier(3F, path7),
						new PathModifier(1F, path8));
			}
			else if(plevel == 12)//lui them 2
			{
				path1 = new org.andengine.entity.modifier.PathModifier.Path(2).to(10, 100).to(350, 100);
				path2 = new org.andengine.entity.modifier.PathModifier.Path(2).to(350, 100).to(700, 100);
				vModifier = new SequenceEntityModifier(
						new PathModifier(8F, path1), 
						new PathModifier(1F, path2));
			}
			
		}catch(Exception ex)
		{
			// Unlike getPath, this logs the exception message before returning null.
			Log.v("Exception", "EX: "+ex.getMessage());
			return  null;
		}
		return vModifier;
	}
//  ---------- unload
	
	public void unloadScreenAll()
	{
		// The atlases behind these regions are unloaded before the references are cleared.
		// minstruction and the font keep their values, so loadSplashScreen will not rebuild them.
		for (ITextureRegion vRegion : new ITextureRegion[] { menu_background_region, logo, vPlay, vMore,
				splash_region, vLoading, vBgPlay, vmachine, vheader, mbgpoint, mheart, vpause, vmusic,
				vcharacter, vcharacter2, vcharacter3, vcharacter4, vcharacter5, vcharacter6 })
			if (vRegion != null)
				vRegion.getTexture().unload();
		// Clearing each field after unloading is what makes the null checks in loadSplashScreen
		// rebuild the texture on the next load; a field left set would skip that rebuild and keep
		// pointing at an unloaded texture.
		menu_background_region=null;
		logo=null;
		vPlay=null;
		vMore=null;
		splash_region=null;
		vLoading=null;
		vBgPlay=null;
		vmachine=null;
		vheader=null;
		mbgpoint=null;
		mheart=null;
		vpause=null;
		vmusic=null;
		vcharacter=null;
		vcharacter2=null;
		vcharacter3=null;
		vcharacter4=null;
		vcharacter5=null;
		vcharacter6=null;
	}
	
//  ---------- prepareManager
	
	public static void prepareManager(Engine engine, MainActivity activity, Camera camera, VertexBufferObjectManager vbom)
	{
		// Overwrites the references on every call, so calling again with a new engine or activity
		// replaces them for all later loads.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}
	
//  ---------- loadFonts
	private void loadFonts()
	{
		// Created once and kept; the null check makes repeat calls do nothing.
		if (fontDefault == null)
		 {
			// Builds a 256 by 256 font texture for the default typeface at size 23, antialiased
			// and white, then loads it through the engine's font manager.
			fontDefault = FontFactory.create(this.engine.getFontManager(), this.engine.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 23, true, Color.WHITE_ARGB_PACKED_INT);
			fontDefault.load();
		 }	
	}
	
//  ---------- getInstance	

	public static ResourcesManager getInstance()
	{
		// Returns the same instance for the whole process; it is created when the class is first
		// loaded.
		return INSTANCE;
	}

}
