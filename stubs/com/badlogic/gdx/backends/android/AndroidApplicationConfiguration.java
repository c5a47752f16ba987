// Stand-in for libGDX's Android backend configuration (gdx-backend-android, which is served only as an
// AAR and needs the device's OpenGL ES): only the fields the launcher sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useImmersiveMode = false;
	public boolean useWakelock = false;
}
