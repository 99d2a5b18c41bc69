/*
 * Robolectric tests of Store opened the way the app opens it, through Store.launch from a set-up
 * Paf. They check that its four buttons are shown, that each click starts a market VIEW intent for
 * its own package and finishes Store, and that pausing Store sets Paf.mustUpdate.
 */
package com.belsavio.woof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StoreTest
{
	/**
	 * Order matters: index i pairs each button with the package suffix at the same index of apps
	 * below.
	 */
	private static final int[] BUTTONS = { R.id.subwayBuyImage, R.id.subwayTryImage, R.id.oxoBuyImage, R.id.oxoTryImage };

	/**
	 * Returns the controller rather than the activity so a test can drive later lifecycle steps
	 * such as pause.
	 */
	private ActivityController<Store> openStore()
	{
		Paf paf = Robolectric.buildActivity(Paf.class).setup().get();
		Store.launch();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(paf).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(Store.class, intent).setup();
	}

	@Test
	public void storeShowsItsFourButtons()
	{
		Store store = openStore().get();
		for (int id : BUTTONS)
		{
			View button = store.findViewById(id);
			assertTrue(button instanceof Button && button.isShown());
		}
	}

	@Test
	public void eachButtonOpensItsMarketPageAndFinishes()
	{
		String[] apps = { "subway", "subwaylite", "oxo", "oxolite" };
		for (int i = 0; i < BUTTONS.length; i++)
		{
			// A fresh Store is opened for every button because each click finishes the activity.
			Store store = openStore().get();
			store.findViewById(BUTTONS[i]).performClick();
			Intent market = shadowOf(store).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, market.getAction());
			assertEquals(Uri.parse("market://details?id=com.example." + apps[i]), market.getData());
			assertTrue(store.isFinishing());
		}
	}

	@Test
	public void leavingTheStoreSetsMustUpdate()
	{
		ActivityController<Store> store = openStore();
		// The flag is static and keeps its value from earlier tests, so it is cleared first to
		// prove that pause sets it.
		Paf.setMustUpdate(false);
		store.pause();
		assertTrue(Paf.mustUpdate);
	}
}
