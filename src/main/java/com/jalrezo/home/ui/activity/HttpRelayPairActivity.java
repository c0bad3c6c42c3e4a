/*
 * Pairing screen where the user enters a pair code and connects or disconnects. onCreate binds the
 * views, attaches click listeners, shows the disconnected state, then builds the i80 controller
 * and sets its i field to a j80 built around this activity. updateUi switches the input and
 * buttons between the two states. onDestroy calls a() on the controller and shuts down its
 * executor before the activity is torn down.
 */
package com.jalrezo.home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.base.f;
import androidx.base.g;
import androidx.base.h;
import androidx.base.i80;
import androidx.base.j80;

import com.talrora.app.R;

import java.util.concurrent.ExecutorService;

public class HttpRelayPairActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;

    public EditText pairCodeInput; 
    public TextView connectButton; 
    public TextView disconnectButton; 
    public TextView statusText; 

    public ProgressBar progressBar;

    public i80 pairController;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_http_relay_pair);

        pairCodeInput = findViewById(R.id.etPairCode);
        connectButton = findViewById(R.id.btnConnect);
        disconnectButton = findViewById(R.id.btnDisconnect);
        statusText = findViewById(R.id.tvStatus);
        progressBar = findViewById(R.id.progressBar); 

        findViewById(R.id.btnBack).setOnClickListener(new f(2, this));
        connectButton.setOnClickListener(new g(2, this));
        disconnectButton.setOnClickListener(new h(1, this));

        // The screen starts in the disconnected state, with the input editable and only the
        // connect button shown; this runs before the controller exists.
        updateUi(false);
        pairController = new i80(this);
        pairController.i = new j80(this);
    }

    // Hides the progress bar and toggles input and buttons for the connected state
    public final void updateUi(boolean isConnected) {
        // Both branches hide the progress bar, so any call to updateUi ends a loading display.
        progressBar.setVisibility(View.GONE);

        if (isConnected) {
            pairCodeInput.setEnabled(false);
            connectButton.setVisibility(View.GONE);
            disconnectButton.setVisibility(View.VISIBLE);
        } else {
            pairCodeInput.setEnabled(true);
            connectButton.setVisibility(View.VISIBLE);
            connectButton.setEnabled(true);
            disconnectButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        i80 emulatorManager = this.pairController;
        // Skips cleanup if the controller field was never assigned.
        if (emulatorManager != null) {
            emulatorManager.a();
            ExecutorService executor = emulatorManager.f;
            // shutdown() lets already submitted tasks finish but refuses new ones; the checks skip
            // an absent or already stopped executor.
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
        }
        super.onDestroy();
    }
}
