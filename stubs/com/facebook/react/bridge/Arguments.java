// Stand-in for React Native's Arguments (see README).
package com.facebook.react.bridge;

import java.util.List;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap();
    }

    public static ReadableArray fromList(List<?> list) {
        return new ReadableArray(list);
    }
}
