package com.zennetec.analytics.internal.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.analytics.internal.layers.detection.base.WindowCallbackFactory;
import com.zennetec.analytics.internal.utils.observables.ObservableUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class ViewReflectionUtils {

    public static List<ViewListenerAttacher> wrapListenerList(final Object listenerInfo) throws NoSuchFieldException, IllegalAccessException {
        return CollectionUtils2.mapList((List) ReflectionUtils.getFieldByName(
                listenerInfo, StrictModeConfigurer.unscramble("")), ViewListenerAttacher::new);
    }

    public static Object getField(final Object instance) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getFieldByName(instance, StrictModeConfigurer.unscramble(""));
    }

    public static WindowCallbackWrapper installWindowWrapper(final Activity a, final WindowCallbackFactory f) {
        try {
            final Object inner = ReflectionUtils.getFieldByName(ReflectionUtils.getFieldByName(a,
                    ObservableUtils.decode("")), StrictModeConfigurer.unscramble(""));
            final Object oldCallback = ReflectionUtils.getFieldByName(inner, ObservableUtils.decode(""));
            final WindowCallbackWrapper wrapper = f.createWrapper(
                    a.getWindow(), (Window.Callback) oldCallback);
            ReflectionUtils.setFieldValue(inner, StrictModeConfigurer.unscramble(""), wrapper);
            return wrapper;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object getCallbackField(final Object callback) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getFieldByName(callback, ObservableUtils.decode(""));
    }

    public static List<View> getViewList(final Object listenerInfo) throws NoSuchFieldException, IllegalAccessException {
        return (List<View>) ReflectionUtils.getFieldByName(listenerInfo, StrictModeConfigurer.unscramble(""));
    }

    public static Object getNamedField(final Object field) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getFieldByName(field, ObservableUtils.decode(""));
    }

    public static Object getViewPrivateField(final View view) throws NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final Field f = (Field) Class.class.getDeclaredMethod(StrictModeConfigurer.unscramble(""), String.class)
                .invoke(view.getClass(), ObservableUtils.decode(""));
        f.setAccessible(true);
        return f.get(view);
    }

    public static View getViewField(final Object proxy) throws NoSuchFieldException, IllegalAccessException {
        return (View) ReflectionUtils.getFieldByName(proxy, ObservableUtils.decode(""));
    }

    public static Object[] getWindowArray(final Window current) throws NoSuchFieldException,
            IllegalAccessException {
        return (Object[]) ReflectionUtils.getFieldByName(current, StrictModeConfigurer.unscramble(""));
    }

    public static Window.Callback unwrapCallback(final Window.Callback callback) throws NoSuchFieldException, IllegalAccessException {
        return (Window.Callback) ReflectionUtils.getFieldByName(callback, ObservableUtils.decode(""));
    }

    public static View.OnTouchListener getTouchListener(final View view) {
        try {
            final Object mInfo = ReflectionUtils.invokeNoArg(view, ObservableUtils.decode(""));
            return (View.OnTouchListener) ReflectionUtils.getFieldByName(mInfo, StrictModeConfigurer.unscramble(""));
        } catch (final Throwable t) {
            return null;
        }
    }

    public static View.OnTouchListener readTouchListener(final Object instance) throws NoSuchFieldException, IllegalAccessException {
        return (View.OnTouchListener) ReflectionUtils.getFieldByName(instance, StrictModeConfigurer.unscramble(""));
    }

    public static boolean replaceCallback(final Window.Callback callback, final Window.Callback newCallback) {
        try {
            ReflectionUtils.setFieldValue(callback, ObservableUtils.decode(""), newCallback);
            return true;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static ViewGroup getActionBarContainer(final Activity activity) {
        try {
            final AppCompatActivity compatActivity = (AppCompatActivity) activity;
            final Object supportActionBar = compatActivity.getSupportActionBar();
            final Object actionBarImpl = ReflectionUtils.getFieldByName(supportActionBar, StrictModeConfigurer.unscramble(""));
            return (ViewGroup) ReflectionUtils.getFieldByName(actionBarImpl, ObservableUtils.decode(""));
        } catch (final Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    public static Object readPlainField(final Object wrapperInstance) throws
            NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getFieldByName(wrapperInstance, StrictModeConfigurer.unscramble(""));
    }

    public static int setListPosition(final AbsListView listView, final Object wrapperInstance) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (int) ReflectionUtils.invokeWithArgs(listView, StrictModeConfigurer.unscramble(""), 1, wrapperInstance);
    }

    public static void invokeWithFalse(final Object instance) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ReflectionUtils.invokeWithArgs(instance, ObservableUtils.decode(""), 1, Boolean.FALSE);
    }

    public static Object invokeViewMethod(final View view) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return ReflectionUtils.invokeWithTypes(view, StrictModeConfigurer.unscramble(""), null);
    }

    public static Object getOuterField(final Object a) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getFieldByName(a, ObservableUtils.decode(""));
    }

    public static Object getObjectField(final Object w) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getFieldByName(w, ObservableUtils.decode(""));
    }

    public static Object readNestedField(final Object instance) throws
            NoSuchFieldException, IllegalAccessException {
        return ReflectionUtils.getFieldByName(instance, StrictModeConfigurer.unscramble(""));
    }

    public static String decodeString(final Object /* String */ obfuscated) {
        final String str = (String) obfuscated;
        final int len = str.length();
        final char[] deobfuscated = new char[len];
        for (int i = len - 1; i >= 0; i -= 2) {
            deobfuscated[i] = (char) (str.charAt(i) ^ 'H');
            if (i - 1 < 0) break;
            deobfuscated[i - 1] = (char) (str.charAt(i - 1) ^ 'T');
        }
        return new String(deobfuscated);
    }

}
