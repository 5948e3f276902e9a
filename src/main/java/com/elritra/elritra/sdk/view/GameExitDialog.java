/*
 * The constructor stacks the message and both buttons in a vertical LinearLayout and keeps the
 * buttons so the two setters can attach listeners. The buttons do nothing until a listener is set.
 * The class never dismisses itself, so closing the dialog is up to the listener.
 */
package com.elritra.elritra.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The game's own exit dialog, built in code: a question, a quit button (android.R.id.button1)
 * and a cancel button (android.R.id.button2).
 */
public class GameExitDialog extends Dialog {
    private final Button positiveButton;
    private final Button negativeButton;

    public GameExitDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so this is 48 px on every side at any screen density.
        layout.setPadding(48, 48, 48, 48);
        TextView message = new TextView(activity);
        message.setText("Quit the game?");
        layout.addView(message);
        // Fixed platform ids let callers find the buttons with findViewById, as QuickChSDKTest
        // does.
        positiveButton = addButton(layout, android.R.id.button1, "Quit");
        negativeButton = addButton(layout, android.R.id.button2, "Cancel");
        setContentView(layout);
    }

    private Button addButton(LinearLayout layout, int id, String text) {
        // getContext() is usable here because super(activity) has already run.
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        layout.addView(button);
        return button;
    }

    /**
     * Replaces any earlier listener on that button.
     */
    public void setPositiveOnClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeOnClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
