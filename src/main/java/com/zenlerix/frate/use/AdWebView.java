/*
 * Declares what an ad-showing web view must provide. It combines the VideoHost, ViewHost and
 * AdEventHost contracts with calls for ad sizing, orientation, client and JavaScript-interface
 * wiring, paused state and ad metadata. The overlay controller, web view client, size info and
 * activity getters are marked nullable, so callers must check their results.
 */
package com.zenlerix.frate.use;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzcgy;

public interface AdWebView extends VideoHost, ViewHost, AdEventHost {
  void setRequestedOrientation(int orientation);

  AdViewComponent getAdWebViewClient(String name);

  void setAdFlags(int flags);

  Context getContext();

  void setWebViewClient(WebViewClientProxy webViewClient);

  void addJavascriptInterface(String name, AdViewComponent component);

  void setAdMinHeight(int height);

  void setBackgroundColor(int color);

  void setAdMinWidth(int width);

  void setPausedState(boolean paused, long stamp);

  void refreshAd();

  int getAdWidth();

  int getAdHeight();

  @Nullable
  OverlayController getOverlayController();

  void setClientCertificate(boolean enabled);

  @Nullable
  WebViewClientProxy getWebViewClient();

  @Nullable
  AdSizeInfo getAdSizeInfo();

  @Nullable
  Activity getActivity();

  zza getAdListener();

  void resetAd();

  String getAdUnitId();

  String getAdUrl();

  int getAdState();

  AdInfo getAdInfo();

  zzcgy getAdSize();

  int getVisibleWidth();

  int getVisibleHeight();
}
