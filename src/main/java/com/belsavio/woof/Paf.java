/*
 * Publishes the most recently created activity through the static Instance and keeps a static
 * update flag written through setMustUpdate.
 */
package com.belsavio.woof;

import android.app.Activity;
import android.os.Bundle;

// The app's main activity, which the game engine (not rebuilt here) runs in and draws; the engine
// calls Store.launch() and reads mustUpdate.
public class Paf extends Activity
{
	static public Paf Instance;
	static boolean mustUpdate;

	static public void setMustUpdate(boolean value)
	{
		mustUpdate = value;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Each onCreate overwrites this, so it always refers to the latest created activity.
		Instance = this;
	}
}
