/*
 * Stand-in for com.crashlytics.android.answers.SignUpEvent (Answers SDK, not served here): the
 * predefined sign-up event, logged locally by the Answers stand-in.
 */
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {
    public SignUpEvent putMethod(String method) {
        attributes.put("method", method);
        return this;
    }

    public SignUpEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }

    @Override
    String eventName() {
        return "sign_up";
    }
}
