/*
 * Base for building feed cells by view type. Subclasses supply create, may override bind, and may
 * narrow getSpanSize below the full row; tile is the shared builder for text cells.
 */
package com.zenlerix.frate.use;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Makes and fills the view of one feed view type; the view takes the whole row unless getSpanSize says less. */
public abstract class ViewDelegate {
    public abstract View create(ViewGroup parent);

    /**
     * The default bind needs create to return a TextView, or the cast throws.
     */
    public void bind(View view, FeedItem item) {
        ((TextView) view).setText(item.title);
    }

    /** Columns of spanCount one view takes. */
    public int getSpanSize(int spanCount) {
        return spanCount;
    }

    /** A text tile heightDp high with text of sp size. */
    static TextView tile(ViewGroup parent, int heightDp, int sp, int gravity) {
        TextView view = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // dp times density gives pixels: a 48 dp tile at density 2.0 is 96 px high.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (heightDp * density)));
        int pad = (int) (8 * density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(sp);
        view.setGravity(gravity);
        return view;
    }
}
