/*
 * Robolectric tests of how Paf and Store are wired up. They check that the package's launcher
 * intent resolves to Paf and records it in Instance. They check that Store.launch, called from a
 * worker thread, starts Store for result with request code 0 once the main looper is idled. They
 * check that a missing Store starts nothing and writes a STORE log entry.
 */
package com.belsavio.woof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PafTest
{
	@Test
	public void appStartsPaf()
	{
		// If the manifest declared no launcher activity, this would be null and the next line
		// would throw.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belsavio.woof");
		assertEquals(Paf.class.getName(), launch.getComponent().getClassName());
		Paf paf = Robolectric.buildActivity(Paf.class, launch).setup().get();
		assertSame(paf, Paf.Instance);
	}

	@Test
	public void launchFromAnotherThreadStartsStoreForResult() throws InterruptedException
	{
		Paf paf = Robolectric.buildActivity(Paf.class).setup().get();
		// Calls launch off the main thread; join guarantees it has returned before the looper is
		// idled.
		Thread engine = new Thread(Store::launch);
		engine.start();
		engine.join();
		// Runs any work posted to the main looper, so the start request exists before it is
		// inspected.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult started = shadowOf(paf).getNextStartedActivityForResult();
		assertEquals(Store.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.requestCode);
		assertNotNull(paf.getPackageManager().resolveActivity(started.intent, 0));
	}

	@Test
	public void launchLogsWhenStoreIsMissing()
	{
		Paf paf = Robolectric.buildActivity(Paf.class).setup().get();
		// With checking on, starting an unresolvable activity throws instead of being recorded, so
		// removing Store makes the start fail.
		shadowOf(paf.getApplication()).checkActivities(true);
		shadowOf(paf.getPackageManager()).removeActivity(new ComponentName(paf, Store.class));
		Store.launch();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(paf).getNextStartedActivityForResult());
		assertFalse(ShadowLog.getLogsForTag("STORE").isEmpty());
	}
}
