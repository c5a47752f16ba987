/*
 * Hosts a libGDX game inside an Android activity and ties it to banner and interstitial ads,
 * user-consent requests and Play Games sign-in. The constructor builds the shared static game and
 * the Play Games state before onCreate runs. onCreate then wraps the game view in a RelativeLayout
 * and starts Play Games and the consent request, and createBanner later adds the ad view to that
 * same layout. The lifecycle callbacks pause, resume and destroy the ad objects and retry sign-in
 * according to its stored status. postStateUpdate turns the static DuckHuntGame.screenState into a
 * runnable posted to the libGDX thread.
 */
package com.velveno.duckhunt;

import app.game.GameRunnable;
import app.game.GameScreen;
import app.game.PlayScreen;
import app.game.ReturnToMenuRunnable;
import app.game.ShowResultRunnable;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.settings.GameSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import consent.ConsentFailureListener;

import app.stage.TopInset;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AdViewTask;
import app.ads.BannerAdListener;
import app.ads.AdsManager;
import app.ads.ConsentInsetsListener;
import app.ads.LauncherTask;
import app.ads.DuckHuntGame;
import app.ads.GamesTaskCallback;
import app.ads.PlayGamesService;
import app.ads.ConsentManager;
import app.ads.ConsentUpdateListener;

public class AndroidLauncher extends AndroidApplication {
	/**
	 * Static so that static and task code can reach the game; the constructor overwrites it with
	 * each new launcher.
	 */
	public static DuckHuntGame game = null;
	public RelativeLayout adContainer;
	public ConsentManager consentManager;
	public AdsManager adManager;
	/**
	 * Final and true, so onCreate and onResume always run their Play Games branches.
	 */
	public final boolean gamesEnabled = true;
	public final PlayGamesService gamesState;
	public final AtomicBoolean adsStarted = new AtomicBoolean(false);
	public boolean insetsRead = false;

	/**
	 * Starts signInStatus at -1 and connecting at false, so the first onResume attempts a full
	 * sign-in only after onCreate has set connecting to true.
	 */
	public AndroidLauncher() {
		PlayGamesService games = new PlayGamesService();
		games.connecting = false;
		games.signInStatus = -1;
		gamesState = games;
		DuckHuntGame d = new DuckHuntGame();
		// Runs before onCreate because initializeForView needs this listener. Each new instance
		// replaces the static game.
		d.topInset = new TopInset(0);
		d.manager = gamesState;
		d.launcher = this;
		d.appSettings = new GameSettings();
		game = d;
	}

	/** Trigger screen updates after state changes */
	public static void postStateUpdate() {
		// Only states 1 to 5 act, and each posts at most one runnable to the libGDX thread. States
		// 1 and 2 target the shared game screen (show result, return to menu). States 3, 4 and 5
		// map to GameRunnable codes 1, 2 and 3 on the play screen. A null target screen skips that
		// state silently.
		if (DuckHuntGame.screenState == 1 || DuckHuntGame.screenState == 2 || DuckHuntGame.screenState == 3 || DuckHuntGame.screenState == 5 || DuckHuntGame.screenState == 4) {
			GameScreen gameBoard = DuckHuntGame.sharedGameScreen;
			if (gameBoard != null) {
				if (DuckHuntGame.screenState == 1) {
					Gdx.app.postRunnable(new ShowResultRunnable(gameBoard));
				} else if (DuckHuntGame.screenState == 2) {
					Gdx.app.postRunnable(new ReturnToMenuRunnable(gameBoard));
				}
			}
			PlayScreen playScreen = DuckHuntGame.playScreen;
			if (playScreen != null) {
				if (DuckHuntGame.screenState == 3) {
					Gdx.app.postRunnable(new GameRunnable(playScreen,1));
				} else if (DuckHuntGame.screenState == 4) {
					Gdx.app.postRunnable(new GameRunnable(playScreen,2));
				} else if (DuckHuntGame.screenState == 5) {
					Gdx.app.postRunnable(new GameRunnable(playScreen,3));
				}
			}
		}
	}

	/** Hide the banner if the ads manager exists */
	public final void hideBanner() {
		if (this.adManager != null) {
			// The flag is cleared on the calling thread, while the view change is posted to the UI
			// thread as AdViewTask code 2.
			game.adsReady = false;
			AdViewTask action = new AdViewTask(adManager,2);
			adManager.launcher.runOnUiThread(action);
		}
	}

	/** Create the ads manager and add the banner to the layout */
	public final void createBanner() {
		AdsManager adsController = new AdsManager();
		adsController.lastShownTime = 0L;
		adsController.loadAttempts = 0;
		adsController.interstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		adsController.bannerUnitId = "YOUR_BANNER_AD_UNIT_ID";
		adsController.launcher = this;
		// Overrides the zero set above by backdating the last show to 240000 ms (240 seconds)
		// before now.
		adsController.lastShownTime = System.currentTimeMillis() - 240000L;
		this.adManager = adsController;
		adsController.host = this;
		// Size classes 3 (large) and 4 (xlarge) count as tablet. The result is stored in
		// isTablet and selects FULL_BANNER instead of BANNER.
		boolean large = (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		Log.i("ADSManagerAndroid", "%%% isTablet = " + large);
		adManager.isTablet = large;
		AdsManager ctrl = adManager;
		RelativeLayout container = adContainer;
		AdSize targetSize;
		if(!ctrl.isTablet) {
			targetSize = AdSize.BANNER;
		} else {
			targetSize = AdSize.FULL_BANNER;
		}
		// The banner is built from the application context, and its unit id and size are set
		// before loadAd is called.
		ctrl.bannerView = new AdView(ctrl.launcher.getApplicationContext());
		ctrl.bannerView.setLayerType(AdView.LAYER_TYPE_SOFTWARE, null);
		ctrl.bannerView.setAdListener(new BannerAdListener(ctrl));
		ctrl.bannerView.setAdUnitId(ctrl.bannerUnitId);
		ctrl.bannerView.setAdSize(targetSize);
		AdRequest request = AdsManager.createAdRequest();
		ctrl.bannerView.loadAd(request);
		// The banner sits bottom-centre above the game view. adContainer must
		// already exist, so this must run after onCreate.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// Initial visibility follows game.adsReady, which showBanner and hideBanner set.
		if(game.adsReady) {
			ctrl.bannerView.setVisibility(View.VISIBLE);
		} else {
			ctrl.bannerView.setVisibility(View.GONE);
		}
		container.addView(ctrl.bannerView, params);
		ctrl.bannerView.bringToFront();
		// The interstitial load starts only after the banner has been attached.
		adManager.loadInterstitial();
	}

	/** Open the Play Store listing for the given package */
	public final void openStoreListing(String pack) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(pack)));
			this.startActivity(intent);
		} catch (android.content.ActivityNotFoundException anfe) {
		}
	}

	/** Force the banner to be visible */
	public final void showBanner() {
		if (adManager != null) {
			game.adsReady = true;
			AdViewTask action = new AdViewTask(adManager,1);
			adManager.launcher.runOnUiThread(action);
		}
	}

	/** Run the ads task, or post the state update when there is no ads manager */
	public final void showInterstitial() {
		// With no ads manager no interstitial can show, so the screen state is advanced straight
		// away.
		if (this.adManager != null) {
			AdViewTask action = new AdViewTask(adManager,0);
			adManager.launcher.runOnUiThread(action);
		} else {
			postStateUpdate();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adContainer = new RelativeLayout(this);
		// Window features must be requested before any content is set, so this precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Below API 30 the legacy fullscreen flag hides the status bar; newer versions rely on
		// immersive mode from the config.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;
		config.useWakelock = true;
		View gameView;
		// initializeForView uses the static game built in the constructor. The view it returns is
		// added first, so the banner added later sits above it.
		gameView = initializeForView(game, config);
		adContainer.addView(gameView);
		if(gamesEnabled) {
			PlayGamesService svc = this.gamesState;
			Log.d("GPGSImpl", "init()");
			svc.activity = this;
			// The SDK is initialised before the sign-in client is fetched, and setting connecting
			// to true lets onResume start sign-in.
			PlayGamesSdk.initialize(this);
			svc.signInClient = PlayGames.getGamesSignInClient(this);
			svc.connecting = true;
		}
		// ConsentManager.instance is reused across activity instances and is only created when
		// absent.
		if (ConsentManager.instance == null) {
			ConsentManager.instance = new ConsentManager(this);
		}
		ConsentManager mgr = ConsentManager.instance;
		this.consentManager = mgr;
		ConsentInsetsListener cb = new ConsentInsetsListener(this);
		ConsentDebugSettings settings = new ConsentDebugSettings.Builder(this).build();
		ConsentRequestParameters.Builder b = new ConsentRequestParameters.Builder();
		b.setConsentDebugSettings(settings);
		ConsentRequestParameters params = b.build();
		try {
			// The same ConsentInsetsListener is handed to both the success and the failure
			// listener; a thrown exception is only logged.
			mgr.consentInformation.requestConsentInfoUpdate(this, params,new ConsentUpdateListener(this,cb),new ConsentFailureListener(cb));
		} catch (Exception e) {
			Log.d("AdsConsentManager","Exception");
		}
		// Called on the UI thread, runOnUiThread runs LauncherTask at once, so it runs before
		// setContentView.
		this.runOnUiThread(new LauncherTask(this,1));
		this.setContentView(adContainer);
		// On API 35 and above the decor view gets a ConsentInsetsListener for window insets; a
		// null window skips this.
		if(Build.VERSION.SDK_INT >= 35) {
			Window wnd = this.getWindow();
			final View root;
			if(wnd != null) {
				root = wnd.getDecorView();
			} else {
				root = null;
			}
			if(root != null) {
				ConsentInsetsListener cb2 = new ConsentInsetsListener(this);
				root.setOnApplyWindowInsetsListener(cb2);
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onResume() {
		super.onResume();
		if(gamesEnabled) {
			PlayGamesService svc = this.gamesState;
			int s = svc.signInStatus;
			// Status -1, the constructor's starting value, asks for an interactive sign-in
			// answered by GamesTaskCallback code 3. Status 1 checks isAuthenticated with code 2.
			// Status 0 only logs, and any other value does nothing.
			if(s == -1) {
				Log.d("AndroidLauncher", "___ onResume() GPGS getSignInStatus() = -1");
				Log.d("GPGSImpl", "connect()");
				if (svc.connecting) {
					svc.signInClient.signIn().addOnCompleteListener(new GamesTaskCallback(svc, 3));
				}
			} else if(s == 0) {
				Log.d("AndroidLauncher", "___ onResume() GPGS getSignInStatus() = 0");
			} else if(s == 1) {
				Log.d("AndroidLauncher", "___ onResume() GPGS getSignInStatus() = 1");
				Log.d("GPGSImpl", "signInSilently()");
				if (svc.connecting) {
					svc.signInClient.isAuthenticated().addOnCompleteListener(new GamesTaskCallback(svc, 2));
				}
			}
		}
		AdsManager adsCtrl = adManager;
		if (adsCtrl != null) {
			if (adsCtrl.bannerView != null) {
				adsCtrl.bannerView.resume();
			}
			// The retry timers cancelled in onPause are restarted here.
			adsCtrl.startLoadRetry();
			adsCtrl.startShowRetry();
		}
	}

	@Override
	public final void onPause() {
		// The banner is paused and both retry timers are cancelled before super.onPause, so no
		// retry fires while the activity is paused.
		AdsManager adsCtrl = adManager;
		if (adsCtrl != null) {
			if (adsCtrl.bannerView != null) {
				adsCtrl.bannerView.pause();
			}
			CountDownTimer timer;
			timer = adsCtrl.loadRetryTimer;
			if (timer != null) {
				timer.cancel();
			}
			timer = adsCtrl.showRetryTimer;
			if (timer != null) {
				timer.cancel();
			}
		}
		super.onPause();
	}

	@Override
	public final void onDestroy() {
		AdsManager adsCtrl = adManager;
		if (adsCtrl != null) {
			// Ad resources are released before the activity is destroyed; nothing happens if
			// createBanner never ran, since only it sets adManager.
			adsCtrl.destroyAds();
		}
		super.onDestroy();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}
}
