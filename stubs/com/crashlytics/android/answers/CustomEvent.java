/*
 * Stand-in for com.crashlytics.android.answers.CustomEvent (Answers SDK, not served here): an
 * event with a name of the app's choosing, logged locally by the Answers stand-in.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    String eventName() {
        return eventName;
    }
}
