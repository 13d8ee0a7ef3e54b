/*
 * After each global layout, passes true to the answer detail screen's setExpandControls when the
 * title's first line is ellipsized, and false otherwise.
 */
package com.obrirel.cangqu.discovery;

import android.text.Layout;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

class EllipsisLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Held weakly so a registered listener does not keep the activity reachable; once the activity
     * has been collected, the callback does nothing.
     */
    private final WeakReference<AnswerEntityDetailActivity> activityRef;

    public EllipsisLayoutListener(AnswerEntityDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onGlobalLayout() {
        AnswerEntityDetailActivity activity = activityRef.get();
        if (activity != null) {
            Layout layout = activity.getTitleLayout();
            if (layout != null
                    && layout.getLineCount() > 0
                    && layout.getEllipsisCount(0) > 0)
                activity.setExpandControls(true);
            else
                activity.setExpandControls(false);
        }
    }
}
