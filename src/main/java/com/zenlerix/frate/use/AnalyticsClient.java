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

/**
 * Thin wrapper that forwards every call to a MeasurementService.
 */
public class AnalyticsClient {

  public AnalyticsClient(MeasurementService iMeasurementService) {
    this.measurementService = iMeasurementService;
  }

  public final MeasurementService measurementService;

  /**
   * Gets the client from the service instance for these arguments rather than constructing one.
   */
  @RequiresPermission(allOf = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
      Manifest.permission.WAKE_LOCK})
  @RecentlyNonNull
  public static AnalyticsClient create(@RecentlyNonNull Context context,
      @RecentlyNonNull String region,
      @RecentlyNonNull String type,
      @Nullable String category,
      @RecentlyNonNull Bundle des) {
    return MeasurementService.getInstance(context, region, type, category, des).getAnalyticsClient();
  }

  public void logEvent(@RecentlyNonNull @Size(max = 24, min = 1) String type, @Nullable String name,
      @Nullable Bundle des) {
    measurementService.logEvent(type, name, des);
  }

  public void setUserProperty(@RecentlyNonNull String type,
      @RecentlyNonNull String name,
      @RecentlyNonNull Bundle des) {
    measurementService.setUserProperty(type, name, des);
  }

  /**
   * Unlike setUserProperty, takes any Object value and passes true as the final flag.
   */
  public void setUserPropertyInternal(@RecentlyNonNull String type,
      @RecentlyNonNull String name,
      @RecentlyNonNull Object des) {
    measurementService.setUserPropertyValue(type, name, des, true);
  }

  /**
   * Returns nothing despite its annotation. The clear method below differs only in passing true
   * and returning the Bundle.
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
  public List<Bundle> getConditionalUserProperties(@Nullable String region,
      @Nullable @Size(max = 23, min = 1) String limit) {
    return measurementService.getConditionalUserProperties(region, limit);
  }

  @WorkerThread
  public int getMaxUserPropertiesCount(@RecentlyNonNull @Size(min = 1) String size) {
    return measurementService.getMaxUserPropertiesCount(size);
  }

  public long getMaxUserProperties() {
    return measurementService.getMaxUserProperties();
  }

  @RecentlyNonNull
  @WorkerThread
  public Map<String, Object> getUserProperties(@Nullable String first,
      @Nullable @Size(max = 24, min = 1) String second, boolean third) {
    return measurementService.getUserProperties(first, second, third);
  }

  public void setConsent(@RecentlyNonNull Bundle des) {
    measurementService.setConsent(des);
  }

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

  public void setCurrentScreen(@RecentlyNonNull Activity activity,
      @Nullable @Size(max = 36, min = 1) String name,
      @Nullable @Size(max = 36, min = 1) String des) {
    measurementService.setCurrentScreen(activity, name, des);
  }

  public void setDefaultEventParameters(@RecentlyNonNull Bundle des) {
    measurementService.setDefaultEventParameters(des);
  }

  /**
   * The only final method here, so subclasses cannot override it.
   */
  public final void setDataCollectionEnabled(boolean des) {
    measurementService.setDataCollectionEnabled(des);
  }
}
