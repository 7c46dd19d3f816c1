/*
 * Builds MainActivity with the AppTest setup and walks its content view depth first. It prints
 * each visible view with two more spaces of indent per level of nesting.
 */
package com.android.pianotilesgame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a test: the README's start command. Starts the launcher under Robolectric, as the host, and
 * prints what its screen shows, one visible view a line.
 */
public class StartApp extends AppTest {

    private static void print(View view, String indent) {
        // An invisible or gone view is dropped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // A positive id prints as its resource entry name; a view without one prints its class's
        // simple name.
        String line = indent + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line += ": " + ((TextView) view).getText();
        // Checkable views add [x] or [ ] after any text.
        if (view instanceof CompoundButton) line += ((CompoundButton) view).isChecked() ? " [x]" : " [ ]";
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        print(main.findViewById(android.R.id.content), "");
    }
}
