/*
 * Robolectric tests for the toolbox: billing flag persistence, the ad timer and gatekeeper, AdMob
 * interstitial loading, showing and retry, and the connectivity check against a local HTTP server.
 * RunConfig, AdTool, DataBilling, InternetConnectionObserver and the interstitial singleton keep
 * state in static fields, so resetStatics sets each back before every test and results do not
 * depend on test order.
 */
package com.jg.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.jg.spongeminds.animalsoundsfree.data.DataBilling;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh plain Activity to show
     * ads over.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void resetStatics() {
        // Points billing storage at a preferences file used only by these tests.
        RunConfig.SHARED_PREF = ctx.getSharedPreferences("test", Context.MODE_PRIVATE);
        RunConfig.FULL_VERSION = false;
        RunConfig.MOBILE_ADS_INITIALIZED = false;
        RunConfig.MOBILE_ADS_INITIALIZING = false;
        DataBilling.BILLING_USER_UPGRADED = false;
        AdTool.checkpoint = 0;
        InternetConnectionObserver.CONNECTED = true;
        // Reflection clears the singleton's ad, so an ad loaded by an earlier test cannot be shown
        // in the next.
        ReflectionHelpers.setField(AdInterstitialGlobal.getInstance(), "adInterstitial", null);
    }

    static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** DataBilling writes the preference on a background thread. */
    static void awaitStored(Boolean value) throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about 10 s; on a timeout it returns quietly and the
        // assertions after it report the failure. The lookup gives null before the first write,
        // which never equals the value.
        for (int i = 0; i < 1000 && !value.equals(RunConfig.SHARED_PREF.getAll().get("billing_user_upgraded")); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void upgradeFlagIsStoredAndLoadedBack() throws InterruptedException {
        DataBilling.load();
        assertFalse(RunConfig.FULL_VERSION);
        // load with nothing stored gives the free version and also writes false back.
        awaitStored(false);

        DataBilling.setFullVersion(true, "test");
        assertTrue(RunConfig.FULL_VERSION);
        awaitStored(true);
        // Clearing the in-memory flag before load proves that the true value is read back from
        // preferences.
        RunConfig.FULL_VERSION = false;
        DataBilling.load();
        assertTrue(RunConfig.FULL_VERSION);
    }

    @Test
    public void adTimerWaitsForThreshold() {
        assertFalse(AdTool.isTimeForAd());
        assertFalse(AdTool.isTimeForAd());
        // Moving the checkpoint back by one more than AD_TIMER_THRESHOLD puts it past the
        // threshold, so the third call grants an ad.
        AdTool.checkpoint -= BuildSettings.AD_TIMER_THRESHOLD + 1;
        assertTrue(AdTool.isTimeForAd());
    }

    @Test
    public void bannerGettersGiveTheBannerUnit() {
        assertEquals(IdVault.PRESCHOOLDEMO_GOOGLE_ADMOB_BANNER_ID, IdVault.getAdMobIdBanner());
        assertEquals(IdVault.PRESCHOOLDEMO_GOOGLE_ADMOB_BANNER_ID, IdVault.getAdMobIdAdaptiveBanner());
    }

    @Test
    public void gatekeeperDeniesOfflineAndUpgradedUsers() {
        // Ads are allowed only while online and on the free version; being offline or upgraded
        // alone denies them.
        assertTrue(AdTool.getAdsGatekeeperPermission("test"));
        InternetConnectionObserver.CONNECTED = false;
        assertFalse(AdTool.getAdsGatekeeperPermission("test"));
        InternetConnectionObserver.CONNECTED = true;
        DataBilling.setFullVersion(true, "test");
        assertFalse(AdTool.getAdsGatekeeperPermission("test"));
    }

    @Test
    public void showInterstitialShowsOnlyWhenGrantedAndTime() {
        // Constructing the ad starts MobileAds initialization, whose completion is posted to the
        // main looper; idling delivers it.
        new AdInterstitialAdMob(ctx);
        idleMainLooper();
        // Checkpoint 1 marks the timer as due; since showing an ad restarts it, a value still at 1
        // means nothing was displayed.
        AdTool.checkpoint = 1;
        // The global interstitial has no ad yet: this only requests one.
        AdTool.showInterstitial(activity);
        assertEquals(1, AdTool.checkpoint);

        InternetConnectionObserver.CONNECTED = false;
        // Offline, the gatekeeper refuses before any ad can be shown.
        AdTool.showInterstitial(activity);
        assertEquals(1, AdTool.checkpoint);

        InternetConnectionObserver.CONNECTED = true;
        // The request from the first call has loaded an ad by now, so this call shows it.
        AdTool.showInterstitial(activity);
        // Shown: showing and closing the ad restart the timer.
        assertNotEquals(1, AdTool.checkpoint);
    }

    @Test
    public void interstitialInitializesOnceShowsAndLoadsTheNext() {
        AdInterstitialAdMob first = new AdInterstitialAdMob(ctx);
        // Set during construction while initialization is pending; the second instance sees it and
        // skips its own request.
        assertTrue(RunConfig.MOBILE_ADS_INITIALIZING);
        // MobileAds is still initializing: this one returns before requesting an ad.
        AdInterstitialAdMob second = new AdInterstitialAdMob(ctx);
        // Runs the posted completion, which switches the flags to initialized.
        idleMainLooper();
        assertTrue(RunConfig.MOBILE_ADS_INITIALIZED);
        assertFalse(RunConfig.MOBILE_ADS_INITIALIZING);

        AdTool.checkpoint = 1;
        // The second instance never requested an ad, so it has nothing to show even with the timer
        // due.
        second.showAdInterstitial(activity);
        assertEquals(1, AdTool.checkpoint);

        // Kept to compare with the ad loaded after the dismissal.
        Object shown = ReflectionHelpers.getField(first, "mInterstitialAd");
        first.showAdInterstitial(activity);
        assertNotEquals(1, AdTool.checkpoint);

        // After the dismissal the next ad was loaded; it waits for the timer.
        Object next = ReflectionHelpers.getField(first, "mInterstitialAd");
        assertNotNull(next);
        assertNotSame(shown, next);
        long shownAt = AdTool.checkpoint;
        first.showAdInterstitial(activity);
        // The timer was just restarted, so the fresh ad is held back and the checkpoint stays.
        assertEquals(shownAt, AdTool.checkpoint);
    }

    @Test
    public void failedLoadIsRetriedTenSecondsLater() {
        // An empty ad unit id makes InterstitialAd.load report a failure at once.
        AdInterstitialAdMob ad = new AdInterstitialAdMob(ctx, "");
        idleMainLooper();
        assertFalse(ad.isRequesting);
        // The failure clears isRequesting and posts a retry 10,000 ms after the current uptime:
        // uptime 100 gives a task at 10,100 ms.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 10000), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The retry also fails and posts the next one another 10 s out, so retries repeat while
        // the id stays empty.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 10000), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void internetCheckNeedsAnEmpty204() throws Exception {
        // A one-element array lets the handler lambda read a status the test changes later.
        int[] status = { 204 };
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (status[0] == 204) {
                exchange.getResponseHeaders().set("Content-Length", "0");
                // A length of -1 sends the 204 with no body.
                exchange.sendResponseHeaders(204, -1);
            } else {
                byte[] page = "<html>Sign in to this network</html>".getBytes();
                // A 200 with a page, as a network sign-in portal returns, must count as offline.
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
            }
            exchange.close();
        });
        server.start();
        // The proxy properties route the observer's plain HTTP requests to this server, whatever
        // host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            BlockingQueue<Boolean> results = new LinkedBlockingQueue<>();
            // The callback records CONNECTED each time the observer finishes a check.
            new InternetConnectionObserver(ctx, () -> results.add(InternetConnectionObserver.CONNECTED));

            assertTrue(check(results));
            status[0] = 200;
            assertFalse(check(results));
            status[0] = 204;
            // With no active network the result is false, even though the server would answer 204.
            shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            assertFalse(check(results));
        } finally {
            // Clearing the properties in finally keeps later tests off the stopped proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    boolean check(BlockingQueue<Boolean> results) throws InterruptedException {
        // The connectivity broadcast starts a check; idling delivers it to the registered
        // receiver.
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleMainLooper();
        // Waits up to 10 s; a timeout returns null, and unboxing that to boolean throws
        // NullPointerException, which fails the test.
        return results.poll(10, TimeUnit.SECONDS);
    }
}
