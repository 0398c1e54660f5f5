/*
 * Recycles resources without nesting: a recycle requested while another is running is posted to
 * the main looper instead.
 */
package com.zenlerix.frate.use;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageRecycler {

    public boolean recycling;

    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    /**
     * synchronized is reentrant, so if resource.recycle() calls back into this method on the same
     * thread, it sees recycling set and is deferred as message 1.
     */
    public synchronized void recycle(RecyclableResource<?> resource) {
        if (recycling) {
            handler.obtainMessage(1, resource).sendToTarget();
        } else {
            recycling = true;
            resource.recycle();
            recycling = false;
        }
    }

    public static final class RecycleCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                ((RecyclableResource<?>) msg.obj).recycle();
                return true;
            }
            return false;
        }
    }
}
