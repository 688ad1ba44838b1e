/*
 * Stand-in for de.mateware.snacky.Snacky (not served here): a builder that hands on to
 * Material's Snackbar (served). build() makes the Snackbar on the activity's content view with
 * the text, duration and background colour given, and returns it.
 */
package de.mateware.snacky;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

public class Snacky {
    public static final int LENGTH_LONG = Snackbar.LENGTH_LONG;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;
        private CharSequence text = "";
        private int duration = Snackbar.LENGTH_SHORT;
        private Integer backgroundColor;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Snackbar build() {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, duration);
            if (backgroundColor != null) snackbar.setBackgroundTint(backgroundColor);
            return snackbar;
        }
    }
}
