// Stand-in for libGDX's Android backend AndroidApplication (gdx-backend-android). The real one draws
// through the device's OpenGL ES and Android-only native libraries. This one is the Activity that is the
// libGDX Application: it runs create/resize/render on the main looper (~16 ms a frame), hands files,
// preferences and audio to gdx-backend-headless and answers GL calls with a GL20 that draws nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidApplication extends Activity implements Application {
	protected ApplicationListener listener;
	protected View view;
	protected final Handler handler = new Handler(Looper.getMainLooper());
	protected final Array<Runnable> runnables = new Array<>();
	protected final Array<LifecycleListener> lifecycleListeners = new Array<>();
	private InputProcessor processor;
	private boolean created, running;
	private long lastFrame, frameId;
	private float delta;
	private int width, height, logLevel = LOG_INFO;
	private final Runnable frame = this::frame;

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		GdxNativesLoader.load();
		this.listener = listener;
		Gdx.app = this;
		Gdx.files = new HeadlessFiles();
		// GL calls draw nothing, unlike libGDX's GLES20: shader and program creation return handle
		// 1 and compile or link status reads as success, so shaders build; every other call gives
		// false, zero or null.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
			String n = m.getName();
			if (n.equals("glCreateShader") || n.equals("glCreateProgram")) return 1;
			if ((n.equals("glGetShaderiv") || n.equals("glGetProgramiv"))
					&& ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS)) ((IntBuffer) a[2]).put(0, 1);
			Class<?> r = m.getReturnType();
			return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == float.class ? (Object) 0f : r == long.class ? (Object) 0L : null;
		});
		Gdx.graphics = new MockGraphics() {
			public GL20 getGL20() { return Gdx.gl20; }
			public int getWidth() { return width; }
			public int getHeight() { return height; }
			public int getBackBufferWidth() { return width; }
			public int getBackBufferHeight() { return height; }
			public float getDeltaTime() { return delta; }
			public long getFrameId() { return frameId; }
		};
		Gdx.input = new MockInput() {
			public void setInputProcessor(InputProcessor p) { processor = p; }
			public InputProcessor getInputProcessor() { return processor; }
		};
		Gdx.audio = new MockAudio() {
			public Sound newSound(FileHandle file) { return super.newSound(exists(file)); }
			public Music newMusic(FileHandle file) {
				exists(file);
				return new MockMusic() {
					boolean playing;
					public void play() { playing = true; }
					public void pause() { playing = false; }
					public void stop() { playing = false; }
					public boolean isPlaying() { return playing; }
				};
			}
		};
		view = new View(this);
		// Touches reach the processor at once on the main thread, not queued for the next frame as
		// in libGDX; every button is LEFT and a move reports only the action-index pointer.
		view.setOnTouchListener((v, e) -> {
			int x = (int) e.getX(e.getActionIndex()), y = (int) e.getY(e.getActionIndex()), id = e.getPointerId(e.getActionIndex());
			if (processor == null) return true;
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: case MotionEvent.ACTION_POINTER_DOWN: processor.touchDown(x, y, id, Input.Buttons.LEFT); break;
			case MotionEvent.ACTION_MOVE: processor.touchDragged(x, y, id); break;
			default: processor.touchUp(x, y, id, Input.Buttons.LEFT);
			}
			return true;
		});
		running = true;
		handler.post(frame);
		return view;
	}

	private static FileHandle exists(FileHandle file) {
		if (!file.exists()) throw new GdxRuntimeException("Error loading audio file: " + file);
		return file;
	}

	private void frame() {
		if (!running) return;
		int w = view.getWidth(), h = view.getHeight();
		if (w == 0 || h == 0) {
			w = getResources().getDisplayMetrics().widthPixels;
			h = getResources().getDisplayMetrics().heightPixels;
		}
		long now = SystemClock.uptimeMillis();
		delta = created ? (now - lastFrame) / 1000f : 0;
		lastFrame = now;
		if (!created) {
			created = true;
			width = w;
			height = h;
			listener.create();
			listener.resize(w, h);
		} else if (w != width || h != height) {
			width = w;
			height = h;
			listener.resize(w, h);
		}
		Runnable[] posted;
		synchronized (runnables) {
			posted = runnables.toArray(Runnable.class);
			runnables.clear();
		}
		for (Runnable r : posted) r.run();
		listener.render();
		frameId++;
		// Frames follow a 16 ms delay after each render, not the display's vsync.
		if (running) handler.postDelayed(frame, 16);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		if (running && created) {
			for (LifecycleListener l : lifecycleListeners()) l.pause();
			listener.pause();
		}
		running = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (running || listener == null) return;
		running = true;
		if (created) {
			for (LifecycleListener l : lifecycleListeners()) l.resume();
			listener.resume();
		}
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	@Override
	protected void onDestroy() {
		running = false;
		handler.removeCallbacks(frame);
		if (created) {
			for (LifecycleListener l : lifecycleListeners()) l.dispose();
			listener.dispose();
		}
		super.onDestroy();
	}

	public ApplicationListener getApplicationListener() { return listener; }
	public Graphics getGraphics() { return Gdx.graphics; }
	public Audio getAudio() { return Gdx.audio; }
	public Input getInput() { return Gdx.input; }
	public Files getFiles() { return Gdx.files; }
	/**
	 * Gives null here, where libGDX's Android backend gives an AndroidNet.
	 */
	public Net getNet() { return null; }

	public void log(String tag, String message) { if (logLevel >= LOG_INFO) Log.i(tag, message); }
	public void log(String tag, String message, Throwable t) { if (logLevel >= LOG_INFO) Log.i(tag, message, t); }
	public void error(String tag, String message) { if (logLevel >= LOG_ERROR) Log.e(tag, message); }
	public void error(String tag, String message, Throwable t) { if (logLevel >= LOG_ERROR) Log.e(tag, message, t); }
	public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) Log.d(tag, message); }
	public void debug(String tag, String message, Throwable t) { if (logLevel >= LOG_DEBUG) Log.d(tag, message, t); }
	public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
	public int getLogLevel() { return logLevel; }
	/**
	 * The logger argument is ignored and the getter gives null; logging always goes to
	 * android.util.Log.
	 */
	public void setApplicationLogger(ApplicationLogger logger) { }
	public ApplicationLogger getApplicationLogger() { return null; }

	public ApplicationType getType() { return ApplicationType.Android; }
	public int getVersion() { return Build.VERSION.SDK_INT; }
	public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
	public long getNativeHeap() { return 0; }

	public Preferences getPreferences(String name) {
		// Preferences are a file under the app's files directory here, not SharedPreferences as in
		// libGDX.
		return new HeadlessPreferences(new HeadlessFileHandle(new File(getFilesDir(), name), Files.FileType.Absolute));
	}

	public Clipboard getClipboard() { return null; }

	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	public void exit() { finish(); }

	private LifecycleListener[] lifecycleListeners() {
		synchronized (lifecycleListeners) {
			return lifecycleListeners.toArray(LifecycleListener.class);
		}
	}

	public void addLifecycleListener(LifecycleListener listener) {
		synchronized (lifecycleListeners) {
			lifecycleListeners.add(listener);
		}
	}

	public void removeLifecycleListener(LifecycleListener listener) {
		synchronized (lifecycleListeners) {
			lifecycleListeners.removeValue(listener, true);
		}
	}
}
