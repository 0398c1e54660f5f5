/*
 * Callbacks for the first rendered video frame and for surface and video size changes.
 */
package com.zenlerix.frate.use;

public interface VideoRenderListener {
   void onRenderedFirstFrame();

   void onSurfaceSizeChanged(int width, int height);

   void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio);
}
