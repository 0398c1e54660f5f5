/*
 * Wraps a MeasurementService and passes every call to it unchanged. Event logging, user
 * properties, conditional user properties, consent, ad-unit exposure timing, screen tracking and
 * app identifiers therefore all behave exactly as that service does. A client comes either from
 * create, which looks up the service for a context and app identity and returns the client that
 * service hands out, or from the constructor when a service is already at hand. Methods marked
 * @WorkerThread are meant to be called off the main thread.
 */
package com.zenlerix.frate.use;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.Map;

public class AnalyticsClient {

  public AnalyticsClient(MeasurementService measurementService) {
    this.measurementService = measurementService;
  }

  public final MeasurementService measurementService;

  /**
   * Requires the internet, network-state and wake-lock permissions. The context, ids and params
   * are passed to MeasurementService.getInstance, and appName may be null.
   */
  @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
      Manifest.permission.WAKE_LOCK})
  @RecentlyNonNull
  public static AnalyticsClient create(@RecentlyNonNull Context context,
      @RecentlyNonNull String origin,
      @RecentlyNonNull String appId,
      @Nullable String appName,
      @RecentlyNonNull Bundle params) {
    return MeasurementService.getInstance(context, origin, appId, appName, params).getAnalyticsClient();
  }

  /**
   * origin must be 1 to 24 characters long; name and params may be null and are forwarded as
   * given.
   */
  public void logEvent(@RecentlyNonNull @Size(max = 24, min = 1) String origin, @Nullable String name,
      @Nullable Bundle params) {
    measurementService.logEvent(origin, name, params);
  }

  public void setUserProperty(@RecentlyNonNull String origin,
      @RecentlyNonNull String name,
      @RecentlyNonNull Bundle value) {
    measurementService.setUserProperty(origin, name, value);
  }

  /**
   * Unlike setUserProperty, this takes any Object as the value and passes true as the last
   * argument of setUserPropertyValue.
   */
  public void setUserPropertyInternal(@RecentlyNonNull String origin,
      @RecentlyNonNull String name,
      @RecentlyNonNull Object value) {
    measurementService.setUserPropertyValue(origin, name, value, true);
  }

  /**
   * Calls the same service method as clearConditionalUserProperty, but with false instead of true,
   * and discards the Bundle it returns.
   */
  @RecentlyNullable
  public void setConditionalUserProperty(@RecentlyNonNull Bundle bundle) {
    measurementService.applyConditionalUserProperty(bundle, false);
  }

  @RecentlyNullable
  public Bundle clearConditionalUserProperty(@RecentlyNonNull Bundle bundle) {
    return measurementService.applyConditionalUserProperty(bundle, true);
  }

  @RecentlyNonNull
  @WorkerThread
  public List<Bundle> getConditionalUserProperties(@Nullable String origin,
      @Nullable @Size(max = 23, min = 1) String prefix) {
    return measurementService.getConditionalUserProperties(origin, prefix);
  }

  @WorkerThread
  public int getMaxUserPropertiesCount(@RecentlyNonNull @Size(min = 1) String origin) {
    return measurementService.getMaxUserPropertiesCount(origin);
  }

  public long getMaxUserProperties() {
    return measurementService.getMaxUserProperties();
  }

  @RecentlyNonNull
  @WorkerThread
  public Map<String, Object> getUserProperties(@Nullable String origin,
      @Nullable @Size(max = 24, min = 1) String prefix, boolean includeInternal) {
    return measurementService.getUserProperties(origin, prefix, includeInternal);
  }

  public void setConsent(@RecentlyNonNull Bundle consent) {
    measurementService.setConsent(consent);
  }

  /**
   * Pairs with endAdUnitExposure called later with the same non-empty id.
   */
  public void beginAdUnitExposure(@RecentlyNonNull @Size(min = 1) String id) {
    measurementService.beginAdUnitExposure(id);
  }

  public void endAdUnitExposure(@RecentlyNonNull @Size(min = 1) String id) {
    measurementService.endAdUnitExposure(id);
  }

  @RecentlyNullable
  public String getAppInstanceId() {
    return measurementService.getAppInstanceId();
  }

  @RecentlyNullable
  public String getAppId() {
    return measurementService.getAppId();
  }

  @RecentlyNullable
  public String getAppName() {
    return measurementService.getAppName();
  }

  @RecentlyNullable
  public String getCurrentScreenName() {
    return measurementService.getCurrentScreenName();
  }

  @RecentlyNullable
  public String getCurrentScreenClass() {
    return measurementService.getCurrentScreenClass();
  }

  /**
   * Screen name and class may each be null or 1 to 36 characters long.
   */
  public void setCurrentScreen(@RecentlyNonNull Activity activity,
      @Nullable @Size(max = 36, min = 1) String screenName,
      @Nullable @Size(max = 36, min = 1) String screenClass) {
    measurementService.setCurrentScreen(activity, screenName, screenClass);
  }

  public void setDefaultEventParameters(@RecentlyNonNull Bundle params) {
    measurementService.setDefaultEventParameters(params);
  }

  public final void setDataCollectionEnabled(boolean enabled) {
    measurementService.setDataCollectionEnabled(enabled);
  }
}
