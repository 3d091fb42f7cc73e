package com.quavalio.recruit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.quavalio.recruit.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** The stand-in server on the app's server url, and waiting for its replies on the main looper. */
public final class TestServer {
    private static StandInServer server;

    public static void start() throws IOException {
        if (server == null) {
            try {
                server = new StandInServer(URI.create(RuntimeEnvironment.getApplication()
                        .getString(R.string.server_url)).getPort());
            } catch (BindException alreadyStarted) {
                // started by another sandbox of this run
            }
        }
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the login screen; returns it, finished. */
    public static LoginActivity login(String phone) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editPhone)).setText(phone);
        login.findViewById(R.id.btLogin).performClick();
        waitFor(login::isFinishing);
        return login;
    }
}
