/*
 * One object serves two kinds of Play Games task, chosen by which listener it is registered as. As
 * the success and failure listener of the leaderboards intent task, it starts that intent with
 * request code 9004 or logs the failure. As the completion listener of an authentication task, it
 * writes the result into the shared PlayGamesService. kind only changes the log wording.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * kind 0: the all-leaderboards intent is ready and is started. 1: it failed. 2: the silent check
 * on resume is done. 3: the sign-in is done.
 */
public final class GamesTaskCallback implements OnCompleteListener<AuthenticationResult>, OnSuccessListener<Intent>, OnFailureListener {
	public final PlayGamesService service;
	public final int kind;
	public GamesTaskCallback(final PlayGamesService playGamesService, int i) {
		service = playGamesService;
		kind = i;
	}

	@Override
	public final void onSuccess(final Intent intent) {
		service.activity.startActivityForResult(intent, 9004);
	}

	@Override
	public final void onFailure(final Exception e) {
		Log.w("GPGSImpl", "showAllLeaderboards() failed", e);
	}

	@Override
	public final void onComplete(final Task<AuthenticationResult> task) {
		// The && reads getResult only after a successful task, so a failed task and an
		// unauthenticated result both end as status 0.
		final boolean signedIn = task.isSuccessful() && task.getResult().isAuthenticated();
		Log.d("GPGSImpl", (kind == 2 ? "signInSilently(): " : "signIn(): ") + (signedIn ? "success" : "failure"));
		if (signedIn) {
			service.signInStatus = 1;
			// Set only here; submitScore uses it only while signInStatus is 1.
			service.leaderboardsClient = PlayGames.getLeaderboardsClient(service.activity);
		} else {
			service.signInStatus = 0;
		}
	}
}
