/*
 * Robolectric tests for small factory, supplier, verifier and adapter classes, and for the
 * analytics client path. The factory tests check that each supplied listener is paired with
 * SharedExecutors.BACKGROUND. The flag-driven factories are steered through FlagRegistry, a single
 * shared registry whose values the tests set. The last two tests log through an AnalyticsClient
 * and read the results back from the live events list of its measurement service.
 */
package com.zenlerix.frate.use;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /**
     * Takes either a bare ListenerPair or a Set that holds one. For a set, only the first element
     * from its iterator is checked, so callers pass single-element sets. Listener and executor are
     * both compared with assertSame, so an equal but different executor would fail.
     */
    private static void assertPairOf(Object listener, Object pairOrSet) {
        Object pair = pairOrSet instanceof Set ? ((Set<?>) pairOrSet).iterator().next() : pairOrSet;
        assertSame(listener, ((ListenerPair<?>) pair).listener);
        assertSame(SharedExecutors.BACKGROUND, ((ListenerPair<?>) pair).executor);
    }

    @Test
    public void factoriesBuildOnTheBackgroundExecutor() {
        // An empty anonymous implementation is enough because only identity is compared. The first
        // supplier yields null, and the signal must carry the second supplier's service and the
        // background executor.
        AdRequestService service = new AdRequestService() {};
        AdRequestSignal signal = (AdRequestSignal) new AdRequestSignalFactory(() -> null, () -> service).get();
        assertTrue(signal.service == service && signal.executor == SharedExecutors.BACKGROUND);
        AdEventReporter reporter = new AdEventReporter() {};
        assertPairOf(reporter, new SetProviderFactory(new ReporterModule(), () -> reporter, () -> null).get());
        ListenerSource source = new ListenerSource() {};
        assertPairOf(source, new SetProviderFactory2(new ListenerModule(), () -> source, () -> null).get());
        // Each set holds one pair with null fields. The size check of 2 holds only if the merged
        // set keeps these two distinct pairs rather than folding them into one.
        Set<ListenerPair<RegistryListener>> a = Collections.singleton(new ListenerPair<>(null, null));
        Set<ListenerPair<RegistryListener>> b = Collections.singleton(new ListenerPair<>(null, null));
        Set<ListenerPair<RegistryListener>> all = new SetFactory(new SetCollector<>(() -> a, () -> b)).get().listeners;
        assertTrue(all.size() == 2 && all.containsAll(a) && all.containsAll(b));
    }

    @Test
    public void schedulerAndListenerFactoriesPickTheListenerByFlag() {
        PoolSignalListener pool = new PoolSignalListener() {};
        EventLogger logger = new EventLogger();
        StandardListener standard = new StandardListener() {};
        ExperimentalListener experimental = new ExperimentalListener() {};
        // Each factory gets three suppliers. With both flags off, the first supplier's listener is
        // expected; with both on, the third one's. The middle supplier yields null and is never
        // expected to win.
        SchedulerFactory scheduler = new SchedulerFactory(() -> pool, () -> null, () -> logger);
        ListenerFactory listeners = new ListenerFactory(() -> standard, () -> null, () -> experimental);
        assertPairOf(pool, scheduler.get());
        assertPairOf(standard, listeners.get());
        // FlagRegistry is one shared instance, so both flags are switched back to false at the end
        // to leave other tests on the default path.
        FlagRegistry flags = FlagRegistry.getInstance();
        flags.setValue(Flags.preferEventLogger, true);
        flags.setValue(Flags.EXPERIMENTAL_LISTENER_ENABLED, true);
        assertPairOf(logger, scheduler.get());
        assertPairOf(experimental, listeners.get());
        flags.setValue(Flags.preferEventLogger, false);
        flags.setValue(Flags.EXPERIMENTAL_LISTENER_ENABLED, false);
    }

    @Test
    public void bindersHandRecordAndPayloadToTheListener() {
        List<Object> got = new ArrayList<>();
        // FieldBinder hands the record's two fields to the listener in order, and ConsumerAdapter
        // hands over the single payload. The shared list therefore ends as source, details,
        // payload.
        new FieldBinder(new EventRecord("source", "details")).invoke((EventRecordListener) (s, d) -> got.addAll(Arrays.asList(s, d)));
        new ConsumerAdapter(new EventSource("payload")).accept((SourceListener) got::add);
        assertEquals(Arrays.asList("source", "details", "payload"), got);
    }

    @Test
    public void suppliersReturnTheirConfigsCurrentValue() {
        // ZeroValueProvider needs no flag. The four suppliers after it are each fed a distinct
        // value, 1 to 4, so a supplier that read the wrong config would show up as a swapped
        // number.
        assertEquals(0L, ZeroValueProvider.INSTANCE.get());
        FlagRegistry flags = FlagRegistry.getInstance();
        flags.setValue(StatsConfig.flag, 1L);
        flags.setValue(TimeConfig.flag, 2L);
        flags.setValue(PrimaryFlagDefaults.flag, 3L);
        flags.setValue(SecondaryFlagDefaults.flag, 4L);
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), Arrays.asList(StatsSupplier.instance.get(), TimeSupplier.instance.get(),
                DefaultSupplier.instance.get(), ObjectSupplier.instance.get()));
        assertSame(SingletonHolder.getInstance(), SingletonHolder.getInstance());
    }

    @Test
    public void verifiersAcceptOnlyNumbersOfConstants() {
        // All three verifiers keep the same rule: the number 1 is accepted and 2 is refused.
        for (EnumVerifier verifier : new EnumVerifier[] {KnownValueFilter.instance, IdValidator.INSTANCE, IdValidatorAlt.INSTANCE}) {
            assertTrue(verifier.isValid(1));
            assertFalse(verifier.isValid(2));
        }
    }

    @Test
    public void settingsMessageAnswersEachDynamicMethod() {
        // dynamicMethod is called with selectors 1 and 3 to 7 and null arguments. Selector 1 gives
        // the byte 1. Selector 3 gives message info holding this default instance, with
        // KnownValueFilter at objects[2]. Selector 4 gives a different message, 5 a builder bound
        // to this default, 6 the default itself, and 7 null.
        SettingsMessage message = SettingsMessage.getDefaultInstance();
        assertEquals((byte) 1, message.dynamicMethod(1, null, null));
        LiteMessage.MessageInfo info = (LiteMessage.MessageInfo) message.dynamicMethod(3, null, null);
        assertSame(message, info.defaultInstance);
        assertSame(KnownValueFilter.instance, info.objects[2]);
        assertNotSame(message, (SettingsMessage) message.dynamicMethod(4, null, null));
        assertSame(message, ((SettingsMessageBuilder) message.dynamicMethod(5, null, null)).defaultInstance);
        assertSame(message, message.dynamicMethod(6, null, null));
        assertNull(message.dynamicMethod(7, null, null));
        // A ConfigBuilder built with a null argument still reports ConfigProto's default instance.
        assertSame(ConfigProto.defaultInstance(), new ConfigBuilder(null).defaultInstance);
    }

    @Test
    public void appEventRoundTripsWithCopiedParams() {
        Bundle params = new Bundle();
        params.putInt("n", 1);
        zzas measurement = new AppEvent("open", "app", params, 5L).toMeasurement();
        // The caller's bundle is changed only after toMeasurement. Reading back 1 rather than 2
        // shows that the measurement kept its own copy of the parameters.
        params.putInt("n", 2);
        AppEvent event = AppEvent.fromMeasurement(measurement);
        assertEquals(1, event.params.getInt("n"));
        // toString lists the origin first, then the name, then the params bundle's own string
        // form.
        assertEquals("origin=app,name=open,params=" + event.params, event.toString());
        // A null params bundle still yields a measurement whose parameter copy exists and is
        // empty.
        assertTrue(new AppEvent("open", "app", null, 5L).toMeasurement().b.p().isEmpty());
    }

    @Test
    public void analyticsClientCallsReachItsMeasurementService() {
        AnalyticsClient client = AnalyticsClient.create(RuntimeEnvironment.getApplication(), "app", "id", null, new Bundle());
        // The list is live and is read only once. The checks below look at its last element or at
        // size differences, so events already in the list do not matter.
        List<AppEvent> events = client.measurementService.events;
        client.logEvent("app", "open", null);
        assertEquals("open", events.get(events.size() - 1).name);
        // The last argument of getUserProperties decides whether this property is returned. The
        // prefix v matches the name vip.
        client.setUserPropertyInternal("app", "vip", "no");
        assertEquals("no", client.getUserProperties("app", "v", true).get("vip"));
        assertFalse(client.getUserProperties("app", "v", false).containsKey("vip"));
    }

    @Test
    public void eventsLoggedWhileCollectionIsOffAreNotKept() {
        AnalyticsClient client = AnalyticsClient.create(RuntimeEnvironment.getApplication(), "app", "id", null, new Bundle());
        List<AppEvent> events = client.measurementService.events;
        // Sizes are compared against a starting count. The hidden event must be missing even after
        // collection is turned back on, which shows it was dropped and not queued.
        int before = events.size();
        client.setDataCollectionEnabled(false);
        client.logEvent("app", "hidden", null);
        client.setDataCollectionEnabled(true);
        assertEquals(before, events.size());
        client.logEvent("app", "open", null);
        assertEquals(before + 1, events.size());
    }
}
