/*
 * Sets the title layout of the listener's owner to visible when run, letting the reveal be
 * scheduled as a task.
 */
package com.obrirel.cangqu.home;

import android.view.View;

class HolderRevealRunnable implements Runnable {
    final PageChangeListener holder;

    HolderRevealRunnable(PageChangeListener holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.holder.owner.titleLayout.setVisibility(View.VISIBLE);
    }
}
