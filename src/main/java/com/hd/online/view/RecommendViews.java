/*
 * Adapts the row's two-method callback to LoadListener, passing onSuccess straight through and
 * turning onFailure into onError. The row is only built from a layout, so setup has already run.
 */
package com.hd.online.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The detail screen's recommendation row: a MoviesViews row with its own listener.
 */
public class RecommendViews extends MoviesViews {
    public RecommendViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads load rather than overriding it; the listener's type decides which version
     * runs.
     */
    public void load(Activity activity, String key, String title, final LoadListener listener) {
        load(activity, key, title, new MoviesLoadCallback() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailure() {
                listener.onError();
            }
        });
    }

    public interface LoadListener {
        void onError();

        void onSuccess();
    }
}
