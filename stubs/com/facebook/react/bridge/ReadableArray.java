// Stand-in for React Native's ReadableArray (see README).
package com.facebook.react.bridge;

import java.util.List;

public class ReadableArray {
    private final List<?> mValues;

    ReadableArray(List<?> values) {
        mValues = values;
    }

    public String getString(int index) {
        return (String) mValues.get(index);
    }
}
