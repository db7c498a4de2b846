/*
 * Runs the app from its launcher, then the comma-separated steps of the taps system property, each
 * a button id or yes/no for the latest dialog. The screen is printed after start and after each
 * step.
 */
package com.test.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The README's start command, kept out of the plain test run: the app from its launcher against
 * the server stand-in, then the taps of -Dtaps (button ids, or yes/no for an open dialog).
 */
public class StartApp extends AppTestBase {
    /**
     * The buttons whose labels print shows, in this order.
     */
    static final String[] BUTTONS = {"ddemo_login_button", "ddemo_pay_button", "ddemo_logout_button",
            "ddemo_up_role_button", "ddemo_exit_button"};
    /**
     * How many shown toasts have already been printed, so each print adds only the new ones.
     */
    int toastsPrinted;

    @Test
    public void start() throws Exception {
        launchAndInit();
        print("started");
        for (String step : System.getProperty("taps", "").split(",")) {
            // An unset or empty taps property splits to one empty string, which is skipped, so the
            // run only prints the start.
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("yes") || step.equals("no")) {
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                dialog.getButton(step.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            } else {
                tap(step);
            }
            // 75 rounds of idle plus a 20 ms sleep give each step about 1.5 s for main-thread work
            // and server answers before printing.
            for (int i = 0; i < 75; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                pause(20);
            }
            print(step);
        }
    }

    void print(String step) throws Exception {
        System.out.println("== " + step + (activity.isFinishing() ? " (screen closed)" : ""));
        for (String button : BUTTONS) {
            System.out.println("[" + text(button) + "] " + button);
        }
        System.out.println(text("ddemo_user_info_text"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // Only an open dialog is printed, and it is cast to AlertDialog to read its message.
            System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getMessage() + " (yes/no)");
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            // A toast's text is read from the private text field of its shadow.
            System.out.println("toast: " + getField(ShadowToast.class, Shadow.extract(toasts.get(toastsPrinted)), "text"));
        }
    }
}
