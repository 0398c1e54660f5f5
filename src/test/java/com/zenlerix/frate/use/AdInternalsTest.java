/*
 * Robolectric tests of the ad wrappers. The loader's callbacks must arrive in order with the
 * loader's first constructor argument, and failures must be logged. The proxy factory must map
 * binders to proxies, the result creator must read safe-parcel fields in any order, and two small
 * forwarders must reach their targets. Each test starts with a fresh loader and an empty heard
 * list.
 */
package com.zenlerix.frate.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzbdr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {
    /**
     * Every callback appends one line here, so each test checks both the order and the content of
     * the events.
     */
    private final List<String> heard = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each callback records its long argument, which every assertion expects to be the 700 passed
     * here.
     */
    private final RemoteAdLoader loader = new RemoteAdLoader(700, context, new AdLoadCallback() {
        public void onLoaded(long t) { heard.add("loaded " + t); }
        public void onFailed(long t, int code) { heard.add("failed " + t + " " + code); }
        public void onOpened(long t) { heard.add("opened " + t); }
        public void onClosed(long t) { heard.add("closed " + t); }
        public void onRewarded(long t, EarnedReward r) { heard.add("rewarded " + t + " " + r.amount); }
    }, new AdComponent(), "net");

    @Test
    public void loaderReportsEveryAdCallbackWithItsTimeoutButNotImpressions() {
        RemoteAdService service = loader.remoteService;
        // hasAd is still false, so this load reports failure code 3, the first expected entry.
        loader.load(new zzbdk());
        service.hasAd = true;
        loader.load(new zzbdk());
        loader.show();
        // The impression has no entry in the expected list, so the loader must not pass it on.
        service.adListener.onAdImpression();
        service.adListener.onAdClosed();
        service.adListener.onUserEarnedReward(new EarnedReward("coin", 5));
        // Both forms of show failure end in onFailed: the int code directly, and zzbdd's code 2
        // taken out of the error object.
        service.adListener.onShowFailed(1);
        service.adListener.onShowFailedWithError(new zzbdd(2));
        assertEquals(Arrays.asList("failed 700 3", "loaded 700", "opened 700", "closed 700", "rewarded 700 5",
                "failed 700 1", "failed 700 2"), heard);
        // The service must hold the same Context instance and the string that the loader was
        // given.
        assertSame(context, service.context);
        assertEquals("net", service.data);
    }

    @Test
    public void showOpensOnlyTheAdALoadGotAndUsesItUp() {
        loader.remoteService.hasAd = true;
        // show before any successful load reports failure 3 and opens nothing.
        loader.show();
        loader.load(new zzbdk());
        loader.show();
        // A second show after a single load fails again, so one load allows one show.
        loader.show();
        assertEquals(Arrays.asList("failed 700 3", "loaded 700", "opened 700", "failed 700 3"), heard);
    }

    @Test
    public void remoteExceptionIsLoggedNotThrown() {
        // With a failure set, load and show each write one log line under AdLog.TAG and reach no
        // callback.
        loader.remoteService.failure = new RemoteException("gone");
        loader.load(new zzbdk());
        loader.show();
        assertEquals(2, ShadowLog.getLogsForTag(AdLog.TAG).size());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void proxyFactoryGivesNullTheLocalProxyOrANewOne() {
        // A null binder gives a null proxy.
        assertNull(AdManagerProxyFactory.instance.convert(null));
        Binder local = new Binder();
        AdManagerCreatorProxy own = new AdManagerCreatorProxy(local);
        // attachInterface makes queryLocalInterface return own for this descriptor, so the factory
        // must return that same object instead of wrapping the binder.
        local.attachInterface(own, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
        assertSame(own, AdManagerProxyFactory.instance.convert(local));
        Binder remote = new Binder();
        // A binder with no local interface is wrapped in a new proxy whose asBinder returns that
        // binder.
        assertSame(remote, ((AdManagerCreatorProxy) AdManagerProxyFactory.instance.convert(remote)).asBinder());
    }

    @Test
    public void parcelFieldsReadBackInAnyOrderSkippingUnknownIds() {
        Parcel p = Parcel.obtain();
        // The outer header uses the long form; end fills in its size once the fields are written.
        int object = begin(p, 20293);
        // Short header: size 8 in the high 16 bits and field id 4 in the low 16, followed by the
        // long.
        p.writeInt(8 << 16 | 4);
        p.writeLong(99L);
        int uuid = begin(p, 3);
        p.writeString("u-1");
        end(p, uuid);
        // The creator does not read field id 9, so it must skip the field by its size of 4.
        p.writeInt(4 << 16 | 9);
        p.writeInt(5);
        p.writeInt(4 << 16 | 2);
        p.writeInt(320);
        p.writeInt(4 << 16 | 1);
        p.writeInt(7);
        end(p, object);
        p.setDataPosition(0);
        ResultParcelCreator creator = new ResultParcelCreator();
        zzbdr r = (zzbdr) creator.createFromParcel(p);
        // The fields were written in the order 4, 3, 9, 2, 1, yet 7, 320, u-1 and 99 come back as
        // fields 1, 2, 3 and 4.
        assertEquals(Arrays.asList(7, 320, "u-1", 99L), Arrays.asList(r.version, r.width, r.uuid, r.videoFrameNumber));
        // newArray must return an array of the parcel class, as Parcelable.Creator requires.
        assertTrue(creator.newArray(2) instanceof zzbdr[]);
    }

    @Test(expected = SafeParcelReader.ParseException.class)
    public void sizePastTheParcelEndIsAnError() {
        Parcel p = Parcel.obtain();
        // This long-form header claims 64 bytes, but only two ints follow, so the reader must
        // reject the size.
        p.writeInt(0xFFFF0000 | 20293);
        p.writeInt(64);
        p.writeInt(4 << 16 | 1);
        p.writeInt(7);
        p.setDataPosition(0);
        new ResultParcelCreator().createFromParcel(p);
    }

    @Test
    public void overlayCloseAndGcacheEventReachTheirTargets() {
        boolean[] closed = new boolean[1];
        // Calling zzg on the dismiss listener runs the callback it was built with.
        OverlayDismissListener.create(() -> closed[0] = true).zzg();
        Map<String, String> params = Collections.singletonMap("k", "v");
        Object[] got = new Object[2];
        // run passes the event name onGcacheInfoEvent and the same params map to the handler.
        new GcacheInfoEventRunnable((name, map) -> { got[0] = name; got[1] = map; }, params).run();
        assertTrue(closed[0]);
        assertEquals(Arrays.asList("onGcacheInfoEvent", params), Arrays.asList(got));
    }

    /**
     * Writes a long-form header with a size of zero as a placeholder and returns where the body
     * starts, for end to fill in.
     */
    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /**
     * Steps back to the size int just before start, writes the body length, then returns to the
     * end. Example: a header at 0 gives start 8, and an end of 20 writes a size of 12.
     */
    private static void end(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }
}
