// Stand-in for the measurement service of Google's analytics SDK: kept in memory, nothing is sent.
package com.zenlerix.frate.use;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** The process's measurement service: what is logged or set can be read back. */
public final class MeasurementService {
    public static final int MAX_USER_PROPERTIES = 25;
    private static MeasurementService instance;

    public final List<AppEvent> events = new CopyOnWriteArrayList<>();
    /** A user property's name maps to its origin, value and whether it is internal. */
    public final Map<String, Object[]> userProperties = new LinkedHashMap<>();
    /** Conditional user properties by their "name". */
    public final Map<String, Bundle> conditionalUserProperties = new LinkedHashMap<>();
    public final Bundle consent = new Bundle();
    public final Bundle defaultEventParameters = new Bundle();
    public final Set<String> exposedAdUnits = new LinkedHashSet<>();
    public final String appId;
    public final String appName;
    public final String appInstanceId = UUID.randomUUID().toString();
    public volatile String currentScreenName;
    public volatile String currentScreenClass;
    public volatile boolean dataCollectionEnabled = true;
    private final AnalyticsClient client = new AnalyticsClient(this);

    private MeasurementService(String appId, String appName, Bundle params) {
        this.appId = appId;
        this.appName = appName;
        defaultEventParameters.putAll(params);
    }

    /** The first call makes the service; later calls get the same one. */
    public static synchronized MeasurementService getInstance(Context context, String origin, String appId, String appName, Bundle params) {
        if (instance == null) {
            instance = new MeasurementService(appId, appName != null ? appName : context.getPackageName(), params);
        }
        return instance;
    }

    public AnalyticsClient getAnalyticsClient() { return client; }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        if (!dataCollectionEnabled) {
            return;
        }
        Bundle all = new Bundle(defaultEventParameters);
        if (params != null) {
            all.putAll(params);
        }
        events.add(new AppEvent(name, origin, all, System.currentTimeMillis()));
    }

    public void setUserProperty(String origin, String name, Bundle value) {
        setUserPropertyValue(origin, name, value, false);
    }

    public synchronized void setUserPropertyValue(String origin, String name, Object value, boolean internal) {
        userProperties.put(name, new Object[] {origin, value, internal});
    }

    /** The properties of the origin (any when null) whose names start with the prefix, internal ones on request. */
    public synchronized Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object[]> entry : userProperties.entrySet()) {
            Object[] property = entry.getValue();
            if ((origin == null || origin.equals(property[0])) && (prefix == null || entry.getKey().startsWith(prefix))
                    && (includeInternal || !(Boolean) property[2])) {
                found.put(entry.getKey(), property[1]);
            }
        }
        return found;
    }

    /** Sets the conditional property named by the bundle, or clears it; returns the one it held before. */
    public synchronized Bundle applyConditionalUserProperty(Bundle property, boolean clear) {
        String name = property.getString("name");
        return clear ? conditionalUserProperties.remove(name) : conditionalUserProperties.put(name, new Bundle(property));
    }

    /** The conditional properties of the origin (any when null) whose names start with the prefix. */
    public synchronized List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        List<Bundle> found = new ArrayList<>();
        for (Map.Entry<String, Bundle> entry : conditionalUserProperties.entrySet()) {
            if ((origin == null || origin.equals(entry.getValue().getString("origin")))
                    && (prefix == null || String.valueOf(entry.getKey()).startsWith(prefix))) {
                found.add(entry.getValue());
            }
        }
        return found;
    }

    public int getMaxUserPropertiesCount(String origin) { return MAX_USER_PROPERTIES; }
    public long getMaxUserProperties() { return MAX_USER_PROPERTIES; }
    public synchronized void setConsent(Bundle settings) { consent.putAll(settings); }
    public synchronized void beginAdUnitExposure(String id) { exposedAdUnits.add(id); }
    public synchronized void endAdUnitExposure(String id) { exposedAdUnits.remove(id); }
    public String getAppInstanceId() { return appInstanceId; }
    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public String getCurrentScreenName() { return currentScreenName; }
    public String getCurrentScreenClass() { return currentScreenClass; }

    /** Without a class name the activity's class stands for the screen. */
    public synchronized void setCurrentScreen(Activity activity, String name, String screenClass) {
        currentScreenName = name;
        currentScreenClass = screenClass != null ? screenClass : activity.getClass().getSimpleName();
    }

    public synchronized void setDefaultEventParameters(Bundle params) { defaultEventParameters.putAll(params); }
    public void setDataCollectionEnabled(boolean enabled) { dataCollectionEnabled = enabled; }
}
