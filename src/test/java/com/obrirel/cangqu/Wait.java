package com.obrirel.cangqu;

import android.app.Dialog;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Waits for a Retrofit answer, which arrives on the main looper.
 */
public final class Wait {

    private Wait() {
    }

    public static <T> T until(final Object[] box) throws InterruptedException {
        until(() -> box[0] != null);
        return (T) box[0];
    }

    /** Runs the main looper (and its clock) until the condition holds, 5 seconds at most. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Waits until the dialog on screen shows text (a timed message dialog), or gives up. */
    public static String dialogText(String text) throws InterruptedException {
        final String[] shown = new String[1];
        until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_dialog_mode);
            shown[0] = view == null ? null : view.getText().toString();
            return text.equals(shown[0]);
        });
        return shown[0];
    }

    public static <T> Callback<T> into(final Object[] box) {
        return new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                box[0] = t;
            }

            @Override
            public void failure(RetrofitError error) {
                box[0] = error;
            }
        };
    }
}
