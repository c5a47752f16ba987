// Stand-in for Play Games Services v2's GamesSignInClient (PlayGames implements it).
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public interface GamesSignInClient {
	Task<AuthenticationResult> signIn();

	Task<AuthenticationResult> isAuthenticated();
}
