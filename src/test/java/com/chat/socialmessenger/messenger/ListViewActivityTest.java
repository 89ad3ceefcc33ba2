/*
 * Exercises ListViewActivity under Robolectric: each test starts it from the manifest's launcher
 * intent, fakes installed apps in the shadow package manager, taps list rows and reads which
 * intent was started. The stub InterstitialAd fills only while its static fillForTests flag is on,
 * so ad tests set it first and an @After hook clears it. Each test installs its fake apps before
 * launching.
 */
package com.chat.socialmessenger.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ListViewActivityTest {

    /**
     * NAMES, IMAGES and PACKAGES are parallel: row i is expected to show NAMES[i] and IMAGES[i]
     * and to start PACKAGES[i].
     */
    static final String[] NAMES = {"Messenger", "Whatsapp", "Viber", "IMO", "ooVoo", "ICQ", "Line",
            "WeChat", "Tango", "Skype"};
    static final int[] IMAGES = {R.drawable.messenger, R.drawable.whatsapp, R.drawable.viber,
            R.drawable.imo, R.drawable.oovoo, R.drawable.icq, R.drawable.line, R.drawable.wechat,
            R.drawable.tango, R.drawable.skype};
    static final String[] PACKAGES = {"com.facebook.orca", "com.whatsapp", "com.viber.voip",
            "com.imo.android.imoim", "com.oovoo", "com.icq.mobile.client", "jp.naver.line.android",
            "com.tencent.mm", "com.sgiggle.production", "com.skype.raider"};

    /**
     * The flag is static and so survives across tests; clearing it after each one keeps a filled
     * ad from leaking into the next.
     */
    @After
    public void serveNoAds() {
        InterstitialAd.fillForTests = false;
    }

    /** Starts the activity that the manifest's launcher intent names, as the launcher would. */
    private ListViewActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Going through the launcher intent also checks that the manifest's launcher entry is this
        // activity, since the cast at the return fails otherwise. setup() drives the activity
        // through create, start and resume.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (ListViewActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    private void install(String packageName) {
        // A fake package counts as launchable once it has an activity with a MAIN/LAUNCHER filter;
        // packages never installed have no launch intent, which the missing-app test relies on.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(main);
        packages.addIntentFilterForActivity(main, filter);
    }

    private Intent tap(ListViewActivity activity, int position) {
        // The id passed equals the position, as the adapter's getItemId gives.
        // getNextStartedActivity removes and returns the next started intent, or null when nothing
        // was started.
        activity.lv.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertStarts(String packageName, Intent started) {
        assertEquals(packageName, started.getComponent().getPackageName());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void launcherIntentShowsTheTenRowsAboveTheBanner() throws Exception {
        ListViewActivity activity = launch();
        ListView lv = activity.findViewById(R.id.lv);

        assertEquals(10, lv.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.nameTxt)).getText().toString());
            assertEquals("Call & Messenger",
                    ((TextView) row.findViewById(R.id.propellantTxt)).getText().toString());
            ImageView image = row.findViewById(R.id.spacecraftImage);
            // The shadow drawable records the resource id it was loaded from, so the row's image
            // is matched by id.
            assertEquals(IMAGES[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    @Test
    public void eachRowStartsItsOwnAppWhenNoAdIsServed() throws Exception {
        for (String packageName : PACKAGES) install(packageName);
        ListViewActivity activity = launch();

        for (int i = 0; i < 10; i++) assertStarts(PACKAGES[i], tap(activity, i));
    }

    @Test
    public void tapOnAMissingAppStartsNothing() throws Exception {
        install("com.whatsapp");
        ListViewActivity activity = launch();

        // Only WhatsApp, row 1, is installed, so the Messenger and Viber rows start nothing.
        assertNull(tap(activity, 0));
        assertNull(tap(activity, 2));
        assertStarts("com.whatsapp", tap(activity, 1));
    }

    @Test
    public void loadedInterstitialTakesTheTapAndClosingItLoadsTheNext() throws Exception {
        InterstitialAd.fillForTests = true;
        install("com.facebook.orca");
        ListViewActivity activity = launch();

        // With an ad loaded, tapping row 0 shows the placeholder dialog instead of starting
        // Messenger, and showing it uses up the load.
        assertNull(tap(activity, 0));
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(activity.mInterstitialAd.isLoaded());

        ad.dismiss();
        // Idling the main looper lets the dismiss callback reach onAdClosed; with fillForTests
        // still on, the ad is then expected to be loaded again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void rowsWithoutTheAdStartTheirAppWhileAnInterstitialIsLoaded() throws Exception {
        InterstitialAd.fillForTests = true;
        install("com.viber.voip");
        ListViewActivity activity = launch();

        // Row 2 skips the interstitial: its app starts and the loaded ad stays unused.
        assertStarts("com.viber.voip", tap(activity, 2));
        assertTrue(activity.mInterstitialAd.isLoaded());
    }
}
