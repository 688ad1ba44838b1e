/*
 * Stand-in for com.crashlytics.android.answers.Answers (Answers SDK, not served here). A plain
 * local analytics sink: each event the app logs is written to android.util.Log (tag "Answers")
 * with its attributes; nothing is sent.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logSignUp(SignUpEvent event) {
        log(event);
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    private void log(AnswersEvent<?> event) {
        Log.d(TAG, "event: " + event);
    }
}
