package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;

/**
 * Play Games state: signInStatus -1 asks for a full sign-in on the next resume, 1 is signed in
 * (a silent check on each resume), 0 is neither. Scores go up only while signed in.
 */
public final class PlayGamesService {
	public boolean connecting;
	public int signInStatus;
	public Activity activity;
	public GamesSignInClient signInClient;
	public LeaderboardsClient leaderboardsClient;

	public final boolean isSignedIn() {
		return signInStatus == 1;
	}

	/** Classic modes 1, 2 and 3 each have a leaderboard; other modes send nothing. */
	public final void submitScore(int mode, long score) {
		final String id = mode == 1 ? "YOUR_EASY_LEADERBOARD_ID" : mode == 2 ? "YOUR_NORMAL_LEADERBOARD_ID" : mode == 3 ? "YOUR_HARD_LEADERBOARD_ID" : null;
		if (!isSignedIn()) {
			Log.w("GPGSImpl", "submitScore() called, but was not signed in!");
		} else if (id != null) {
			leaderboardsClient.submitScore(id, score);
		}
	}

	/** The highest unlocked mission level goes to the missions leaderboard. */
	public final void submitLevel(int mode, int level) {
		if (!isSignedIn()) {
			Log.w("GPGSImpl", "submitLevel() called, but was not signed in!");
		} else {
			leaderboardsClient.submitScore("YOUR_MISSIONS_LEADERBOARD_ID", level);
		}
	}
}
