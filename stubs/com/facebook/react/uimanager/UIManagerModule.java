// Stand-in for React Native's UIManagerModule, the native module "UIManager" that JavaScript
// calls to make views, set their props and send them commands (see README).
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class UIManagerModule extends ReactContextBaseJavaModule {
    private final List<ViewManager> mViewManagers;
    private final SparseArray<ViewManager<View>> mManagers = new SparseArray<>();

    public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagers) {
        super(reactContext);
        mViewManagers = viewManagers;
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public void createView(int tag, String className, Map<String, Object> props) throws Exception {
        for (ViewManager manager : mViewManagers) {
            if (manager.getName().equals(className)) {
                View view = manager.createViewInstance(
                        new ThemedReactContext(getCurrentActivity()));
                view.setId(tag);
                ((ViewGroup) getCurrentActivity().findViewById(android.R.id.content)).addView(view);
                mManagers.put(tag, manager);
                updateView(tag, props);
                return;
            }
        }
        throw new IllegalArgumentException(className);
    }

    public void updateView(int tag, Map<String, Object> props) throws Exception {
        ViewManager<View> manager = mManagers.get(tag);
        for (Method setter : manager.getClass().getMethods()) {
            ReactProp prop = setter.getAnnotation(ReactProp.class);
            if (prop != null && props.containsKey(prop.name())) {
                // Values pass to the setter unconverted here; React Native converts them to the
                // setter's parameter type.
                setter.invoke(manager, getCurrentActivity().findViewById(tag),
                        props.get(prop.name()));
            }
        }
    }

    public void dispatchViewManagerCommand(int tag, String commandName, ReadableArray args) {
        ViewManager<View> manager = mManagers.get(tag);
        Integer commandId = manager.getCommandsMap().get(commandName);
        if (commandId == null) {
            throw new IllegalArgumentException(commandName);
        }
        manager.receiveCommand(getCurrentActivity().findViewById(tag), commandId, args);
    }

    public void dropView(int tag) {
        View view = getCurrentActivity().findViewById(tag);
        ((ViewGroup) view.getParent()).removeView(view);
        mManagers.get(tag).onDropViewInstance(view);
        mManagers.remove(tag);
    }
}
