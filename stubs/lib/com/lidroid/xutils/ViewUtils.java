/* Stand-in for xUtils 2.x (not served by any registry): fills @ViewInject fields and wires @OnClick methods by reflection. Written for this app from its callers. */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

	/** Injects an Activity (views looked up in its window) or a View (looked up in itself). */
	public static void inject(Object target) {
		View root = target instanceof Activity ? ((Activity) target).getWindow().getDecorView() : (View) target;
		inject(target, root);
	}

	/** Injects the annotated members of target, looking the views up under root. */
	public static void inject(Object target, View root) {
		for (Class<?> c = target.getClass(); c != null && c != Object.class
				&& !c.getName().startsWith("android."); c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				View view = root.findViewById(inject.value());
				if (view != null) {
					try {
						field.setAccessible(true);
						field.set(target, view);
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
			for (Method method : c.getDeclaredMethods()) {
				OnClick onClick = method.getAnnotation(OnClick.class);
				if (onClick == null) {
					continue;
				}
				method.setAccessible(true);
				View.OnClickListener listener = v -> invoke(method, target, v);
				for (int id : onClick.value()) {
					View view = root.findViewById(id);
					if (view != null) {
						view.setOnClickListener(listener);
					}
				}
			}
		}
	}

	private static void invoke(Method method, Object target, View view) {
		try {
			if (method.getParameterTypes().length == 0) {
				method.invoke(target);
			} else {
				method.invoke(target, view);
			}
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
