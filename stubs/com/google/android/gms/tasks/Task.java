// Stand-in for Google Play services' Tasks API Task: here always an already succeeded task; listeners
// are posted to the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
	private final TResult result;

	Task(TResult result) {
		this.result = result;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
		return this;
	}

	public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
		return this;
	}

	public Task<TResult> addOnFailureListener(OnFailureListener listener) {
		return this;
	}

	public boolean isSuccessful() {
		return true;
	}

	public TResult getResult() {
		return result;
	}

	public Exception getException() {
		return null;
	}
}
