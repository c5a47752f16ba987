// Stand-in for Play Games Services v2's PlayGames: sign-in succeeds (unless a test says the player
// declines), leaderboards keep each one's best submitted score. The state belongs to the app; a new
// Application (a new Robolectric test) starts it afresh. bestScore and setSignInDeclined are test
// hooks, not in the real API.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public final class PlayGames {
	public static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";
	private static Context app;
	private static boolean signedIn, declined;
	private static final HashMap<String, Long> best = new HashMap<>();

	private PlayGames() {}

	private static void use(Context context) {
		final Context a = context.getApplicationContext();
		if (a != app) {
			app = a;
			signedIn = declined = false;
			best.clear();
		}
	}

	public static GamesSignInClient getGamesSignInClient(Activity activity) {
		use(activity);
		return new GamesSignInClient() {
			@Override
			public Task<AuthenticationResult> signIn() {
				signedIn |= !declined;
				return isAuthenticated();
			}

			@Override
			public Task<AuthenticationResult> isAuthenticated() {
				return Tasks.forResult(new AuthenticationResult(signedIn));
			}
		};
	}

	public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
		use(activity);
		return new LeaderboardsClient() {
			@Override
			public void submitScore(String leaderboardId, long score) {
				best.merge(leaderboardId, score, Math::max);
			}

			@Override
			public Task<Intent> getAllLeaderboardsIntent() {
				return Tasks.forResult(new Intent(ACTION_VIEW_LEADERBOARDS));
			}
		};
	}

	/** Test hook: the best score submitted to that leaderboard in this app, or null. */
	public static Long bestScore(String leaderboardId) {
		return best.get(leaderboardId);
	}

	/** Test hook: whether the player of this app (e.g. RuntimeEnvironment.getApplication()) declines sign-in. */
	public static void setSignInDeclined(Context context, boolean declines) {
		use(context);
		declined = declines;
	}
}
