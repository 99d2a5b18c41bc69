/*
 * An activity shows the store layout. launch() starts it for a result from Paf.Instance by posting
 * a StoreRun to that activity's UI thread. Buttons in the layout call the buy and try methods,
 * which each open a market details page for a package and then finish this screen. Pausing,
 * stopping or destroying the screen sets Paf's must-update flag to true.
 */
package com.belsavio.woof;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class Store extends Activity
{
	static public void launch()
	{
		// Paf.Instance must be set before this call, or it throws a NullPointerException.
		Paf.Instance.runOnUiThread(new StoreRun());
	}

	public static class StoreRun implements Runnable
	{
		public void run()
		{
			// Any non-negative request code sends the result back to Paf.Instance's
			// onActivityResult.
			final int requestCode = 0;

			try
			{
				Intent intent = new Intent ( Paf.Instance , Store.class );
				Paf.Instance.startActivityForResult(intent,requestCode);
			}
			catch (ActivityNotFoundException e)
			{
				// Failures are only logged, so the store simply does not open.
				Log.e("STORE","ActivityNotFoundException exception");
			}
			catch (Exception e)
			{
				Log.e("EXCEPTION","Unknown exception");
			}
		}
	}



	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.store);
		}
		catch (Exception e)
		{
			// If inflating the layout fails, the activity stays open with no content.
			Log.e("ERROR",e.getMessage());
		}
	}
	@Override
	public void onRestoreInstanceState(Bundle restoredInstanceState)
	{
		super.onRestoreInstanceState(restoredInstanceState);
	}


	@Override
	public void onRestart()
	{
		super.onRestart();
	}


	@Override
	public void onStop()
	{
		// The flag is also set in onPause and onDestroy, so it is true whichever of these
		// callbacks runs.
		Paf.setMustUpdate(true);
		super.onStop();
	}


	@Override
	public void onPostResume()
	{
		super.onPostResume();
	}

	@Override
	public void onPause()
	{
		Paf.setMustUpdate(true);
		super.onPause();
	}


	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}


	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}


	@Override
	public void onDestroy()
	{
		Paf.setMustUpdate(true);
		super.onDestroy();
	}

	public void buySubway(View v) 
	{
	    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.subway"));
	    this.startActivity(browserIntent);
	    // finish() removes the store from the back stack, so returning from the market lands on
	    // the caller. No setResult is made, so the caller receives RESULT_CANCELED.
	    this.finish();
	}

	public void trySubway(View v) 
	{
		// Each try method differs from its buy method only in opening the package id ending in
		// "lite".
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.subwaylite"));
	    this.startActivity(browserIntent);
	    this.finish();
	}

	public void buyOxo(View v) 
	{
	    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.oxo"));
	    this.startActivity(browserIntent);
	    this.finish();
	}

	public void tryOxo(View v) 
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.oxolite"));
	    this.startActivity(browserIntent);
	    this.finish();
	}
}
