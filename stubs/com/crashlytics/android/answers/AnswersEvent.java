/*
 * Stand-in for com.crashlytics.android.answers.AnswersEvent (Answers SDK, not served here): an
 * event with custom string attributes, logged locally by the Answers stand-in.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return (T) this;
    }

    abstract String eventName();

    @Override
    public String toString() {
        return eventName() + " " + attributes;
    }
}
