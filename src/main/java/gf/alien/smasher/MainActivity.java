/*
 * Hosts the game as an AndEngine activity and wires the ad, analytics and in-app SDKs around it.
 * onSetContentView builds a full-screen frame with the render surface underneath and an AdMob
 * banner on top, then starts an interstitial, an analytics tracker, Chartboost and the in-app SDK
 * objects. onStart, onStop, onPause, onResume and onDestroy each forward to Chartboost.
 * AndEngine's setup hooks create a 640x400 landscape camera, prepare the ResourcesManager
 * singleton, show a splash scene and arm a two-second timer that swaps in the menu scene. The
 * public helpers reach the activity through ResourcesManager and post UI work to the main thread,
 * and static helpers keep values in two SharedPreferences files.
 */
package gf.alien.smasher;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.sm.sdk.inapp.SmInAppSDK;
import com.sm.sdk.inapp.ads.SMInterstitial;
import com.sm.sdk.inapp.payment.SMPayment;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {
    private static final String TAG = "Chartboostv308";
    public static GoogleAnalytics analytics;
    public static Tracker tracker;
    private static int level_no = 1;
    private static int eventLabel = 1;
    public AdView adView ;
    /**
     * Starts true and is set true again in onSetContentView; only ShowADMOBAds reads and clears
     * it.
     */
    public boolean isFirst = true;
	private Camera camera;
	private ResourcesManager resourcesManager;
    /**
     * Stays null until onSetContentView creates it, so displayInterstitial and ShowADMOBAds need
     * that setup to have run first.
     */
    public InterstitialAd interstitial;

    /**
     * Shows the interstitial only once a load has finished; otherwise it just logs, and it does
     * not start a new load.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            Log.d("alo","ok");
            interstitial.show();
        }else
        {
            Log.d("alo","no");
        }

    }

	@Override
	protected void onSetContentView() {
        try{
            // The null check makes the whole setup run only once per activity instance, even if
            // this method is entered again.
            if(adView==null) {
                final FrameLayout frameLayout = new FrameLayout(this);
                final FrameLayout.LayoutParams frameLayoutLayoutParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                // The banner spans the width but only its own height, pinned top-centre over the
                // game surface.
                final FrameLayout.LayoutParams adViewLayoutParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setBackgroundColor(Color.TRANSPARENT);
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adView.loadAd(new AdRequest.Builder().build());


                // mRenderSurfaceView and mEngine come from BaseGameActivity; the surface is added
                // to the frame first, so the banner, added after it, draws on top.
                mRenderSurfaceView = new RenderSurfaceView(this);
                mRenderSurfaceView.setRenderer(mEngine, this);
                final FrameLayout.LayoutParams surfaceViewLayoutParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER_HORIZONTAL | Gravity.TOP);

                frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);

                frameLayout.addView(adView, adViewLayoutParams);


                // The interstitial gets its first load here; LoadADMOBAds can start another load
                // on the same object later.
                interstitial = new InterstitialAd(this);
                interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                interstitial.loadAd(new AdRequest.Builder().build());

                analytics = GoogleAnalytics.getInstance(this);
                // The dispatch period is in seconds, so queued hits are sent every 1800 s, that is
                // every 30 minutes.
                analytics.setLocalDispatchPeriod(1800);

                tracker = analytics.newTracker("YOUR_TRACKING_ID");
                tracker.enableExceptionReporting(true);
                tracker.enableAdvertisingIdCollection(true);
                tracker.enableAutoActivityTracking(true);
                // The delegate is set before onCreate and onStart, and an interstitial is
                // requested at the "Default" location straight away; if Chartboost fails to load
                // it, cb_delegate falls back to smInterstitial, which is created a few lines
                // below.
                Chartboost.startWithAppId(this,
                        "YOUR_CHARTBOOST_APP_ID",
                        "YOUR_CHARTBOOST_APP_SIGNATURE");
                Chartboost.setDelegate(cb_delegate);
                Chartboost.onCreate(this);
                Chartboost.onStart(this);
                Chartboost.showInterstitial("Default");
                this.setContentView(frameLayout, frameLayoutLayoutParams);
                isFirst = true;
                smInappSDK= SmInAppSDK.getInstance().init(this,"UA-code");
                smInterstitial = new SMInterstitial(this) ;
                smInterstitial.showAdsPush();

                // The anonymous subclass leaves onPaymentComplete empty, so a completed payment
                // triggers nothing here; the object is kept so onDestroy can release it.
                smPayment = new SMPayment(MainActivity.this) {
                    @Override
                    public void onPaymentComplete(String idaction){
                    }
                };
            }
        }
        catch(Exception ex)
        {
            // Any failure during setup logs the message and ends the whole process with status 0.
            Log.v("Exception","EX: " + ex.getMessage());
            System.exit(0);
        }

	}
    private SMInterstitial smInterstitial;
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new SwitchableFixedStepEngine(pEngineOptions, 50, false);
	}

	public EngineOptions onCreateEngineOptions() {
		// The 640x400 camera is the world area the scenes draw in; FillResolutionPolicy stretches
		// it to fill the screen whatever the aspect ratio, and the leading true requests full
		// screen.
		camera = new Camera(0, 0, 640, 400);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		// SCREEN_ON keeps the display from sleeping while the game runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}
	
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException
	{
		// Hands the engine, this activity, the camera and the vertex buffer manager to
		// ResourcesManager before its instance is fetched; the helpers below reach the activity
		// through that manager.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		resourcesManager = ResourcesManager.getInstance();
		// Reporting completion lets AndEngine move on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		// The callback is passed on rather than called here, so the splash scene is reported to
		// the engine through SceneManager.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}
	
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// Two seconds after populate, the timer unregisters itself so it fires only once, then
		// builds the menu scene.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		// Populate finishes at once; the menu switch happens later, on engine updates.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

    @Override
    protected void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Chartboost.onStop(this);
        // onStop goes through ShowADMOBAds, so the first stop only clears isFirst and later stops
        // show the interstitial if it has loaded.
        ResourcesManager.getActivity().ShowADMOBAds();
    }

    @Override
    public void onBackPressed() {
        // Back ends the activity directly instead of being passed to the scenes, and onDestroy
        // then exits the process.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
        SFXManager.getInstance();
        SFXManager.pauseMusic();
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
        Chartboost.onResume(this);
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
        // smInappSDK and smPayment are assigned only in onSetContentView; after they are released,
        // System.exit ends the process instead of leaving it cached.
        smInappSDK.onDestroy();
        smPayment.onDestroy();
        System.exit(0);

    }



    /**
     * Posts to the UI thread, starts a fresh load on the interstitial held by the ResourcesManager
     * activity, and installs a listener that only logs. Each call replaces the previous listener,
     * and any exception is swallowed.
     */
    public void LoadADMOBAds() {
        ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    // ResourcesManager.getActivity() is used rather than this, so the load targets
                    // whichever activity the manager holds.
                    if(ResourcesManager.getActivity().interstitial!=null) {
                        ResourcesManager.getActivity().interstitial.loadAd(new AdRequest.Builder().build());
                        ResourcesManager.getActivity().interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                Log.e("Admob", "onAdFailedToLoad");
                                super.onAdFailedToLoad(errorCode);

                            }

                            @Override
                            public void onAdLeftApplication() {
                                super.onAdLeftApplication();
                                Log.e("Admob", "onAdLeftApplication");

                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                Log.e("Admob", "onAdOpened");

                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                Log.e("Admob", "onAdLoaded");
                            }
                        });
                    }
                    else
                    {
                        Log.v("ads","interstitial-null");
                        ResourcesManager.getActivity().interstitial.loadAd(new AdRequest.Builder().build());
                    }
                }
                catch (Exception ex)
                {

                }

            }
        });

    }

    // The first call only clears the flag; later calls show the interstitial if it has loaded.
    public void ShowADMOBAds() {
        if(!isFirst) {

            // Both the isLoaded check and show run on the UI thread, which the ad SDK requires, so
            // this can be called from the game's update thread.
            ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (ResourcesManager.getActivity().interstitial.isLoaded()) {
                            Log.v("ADMOB", "CHAY-SHOW1");

                            ResourcesManager.getActivity().interstitial.show();
                            Log.v("ADMOB", "CHAY-SHOW2");
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        }

        else
        {
            isFirst = false;

        }
    }



    /**
     * GONE removes the banner from layout as well as hiding it; ShowADMOBAdsBanner undoes it, and
     * both post the change to the UI thread.
     */
    public void HideADMOBAdsBanner() {

        ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    adView.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            }
        });

    }
    public void ShowADMOBAdsBanner() {

        ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    adView.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                }
            }
        });

    }

    public void ShowCBAds() {

        // Uses the same "Default" location as start-up; shouldDisplayInterstitial returning true
        // lets it show, and a load failure goes to the smInterstitial fallback.
        Chartboost.showInterstitial("Default");
    }

    /**
     * Static so scene code can call it without an activity reference; the toast is built on the UI
     * thread with the application context.
     */
    public static void ShowToast(final String pStr) {
        ResourcesManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ResourcesManager.getActivity().getApplicationContext(), pStr, Toast.LENGTH_SHORT).show();
            }
        });
    }
	/**
	 * Sends pStr as the text of a plain-text ACTION_SEND and lets the user pick the target app
	 * from a chooser titled "Share".
	 */
	public void ShareLink(final String pStr){

		ResourcesManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, pStr);
                ResourcesManager.getInstance().activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });
	}

	/**
	 * Every should hook returns true, so Chartboost may request and display each ad type;
	 * didFailToLoadInterstitial is the only callback with behaviour.
	 */
	private ChartboostDelegate cb_delegate = new ChartboostDelegate() {
		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
		}

		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            // Falls back to smInterstitial.showAds only when getAdsIdFromPush returns null for
            // this activity; otherwise nothing is shown after a Chartboost failure.
            if((SMInterstitial.getAdsIdFromPush(MainActivity.this))==null)
            {
                smInterstitial.showAds();
            }
		}

		@Override
		public void didDismissInterstitial(String location) {
		}

		@Override
		public void didCloseInterstitial(String location) {
		}

		@Override
		public void didClickInterstitial(String location) {
		}

		@Override
		public void didDisplayInterstitial(String location) {
		}

		// Chartboost More Apps hooks
		@Override
		public boolean shouldRequestMoreApps(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps(String location) {
			return true;
		}

		@Override
		public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
		}

		@Override
		public void didCacheMoreApps(String location) {
		}

		@Override
		public void didDismissMoreApps(String location) {
		}

		@Override
		public void didCloseMoreApps(String location) {
		}

		@Override
		public void didClickMoreApps(String location) {
		}

		@Override
		public void didDisplayMoreApps(String location) {
		}

		@Override
		public void didFailToRecordClick(String uri, CBError.CBClickError error) {
		}

		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			return true;
		}

		/**
		 * Called when a rewarded video has been cached (optional).
		 */
		@Override
		public void didCacheRewardedVideo(String location) {
		}

		/**
		 * Called when a rewarded video has failed to load (optional).
		 */
		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
		}

		/**
		 * Called when a rewarded video has been dismissed (optional).
		 */
		@Override
		public void didDismissRewardedVideo(String location) {
		}

		/**
		 * Called when a rewarded video has been closed (optional).
		 **/
		@Override
		public void didCloseRewardedVideo(String location) {
		}

		/**
		 * Called when a rewarded video has been clicked (optional).
		 */
		@Override
		public void didClickRewardedVideo(String location) {
		}

		/**
		 * Called when a rewarded video has been viewed completely and the user is eligible for the reward (optional).
		 */
		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
		}

        @Override
        public void didDisplayRewardedVideo(String location) {

        }

        @Override
        public void willDisplayVideo(String location) {

        }
    };

	/**
	 * apply writes in the background, and the value is returned so callers can store and use it in
	 * one expression; int values go in VLEVEL_XML, apart from the boolean file.
	 */
	public static int writeIntToSharedPreferences(final String pKey, final int pValue) {
		ResourcesManager.getInstance().activity.getSharedPreferences("VLEVEL_XML", MainActivity.MODE_PRIVATE).edit().putInt(pKey, pValue).apply();
		return pValue;
	}
	public static int getIntFromSharedPreferences(final String pKey) {
		// A key that was never written reads as 0.
		return ResourcesManager.getInstance().activity.getSharedPreferences("VLEVEL_XML", MainActivity.MODE_PRIVATE).getInt(pKey, 0);
	}
	public static void writeBooleanToSharedPreferences(final String pKey, final boolean pValue) {
		ResourcesManager.getInstance().activity.getSharedPreferences("SHARED_PREFS_MAIN", MainActivity.MODE_PRIVATE).edit().putBoolean(pKey, pValue).apply();
	}
	public static boolean getBooleanFromSharedPreferences(final String pKey) {
		// A key that was never written reads as false; booleans live in SHARED_PREFS_MAIN, so a
		// key with the same name in the int file is a separate entry.
		return ResourcesManager.getInstance().activity.getSharedPreferences("SHARED_PREFS_MAIN", MainActivity.MODE_PRIVATE).getBoolean(pKey, false);
	}





    /**
     * Assigned in onSetContentView and released in onDestroy.
     */
    private SmInAppSDK smInappSDK;


    /**
     * Assigned in onSetContentView and released in onDestroy, right after smInappSDK.
     */
    private SMPayment smPayment;

}
