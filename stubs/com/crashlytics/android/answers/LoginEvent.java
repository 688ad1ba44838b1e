/*
 * Stand-in for com.crashlytics.android.answers.LoginEvent (Answers SDK, not served here): the
 * predefined login event, logged locally by the Answers stand-in.
 */
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {
    public LoginEvent putMethod(String method) {
        attributes.put("method", method);
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }

    @Override
    String eventName() {
        return "login";
    }
}
