package com.obrirel.cangqu.widget;

/**
 * Receives the selected mode.
 */
public interface ModeSelectionListener {

    /**
     * The mode arrives as a plain int; ModeDismissClickListener always sends 4.
     */
    void onModeSelected(final int mode);
}
