package com.obrirel.cangqu.widget.wheel;

/**
 * Hears when the current item of a {@link WheelView} changes.
 */
public interface WheelChangeListener {

    /**
     * Called after the wheel's current item moved from oldValue to newValue.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
