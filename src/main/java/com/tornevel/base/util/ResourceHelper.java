/*
 * Every lookup ends in getResId, which asks Resources.getIdentifier for the name, of the given
 * type, in the app's own package. The wrappers differ only in the fixed type they pass: "id" for
 * getId(String), getViewId and getIdentifier, "layout" for getLayoutId and getLayout, "drawable"
 * for getDrawableId and getDrawable, and one type each for the rest.
 */
package com.tornevel.base.util;

import android.content.Context;

/**
 * Finds the app's resources by name, for the parts that don't use R. A name that is not found
 * gives 0.
 */
public class ResourceHelper {
	private final Context context;

	public ResourceHelper(Context context) {
		this.context = context;
	}

	/**
	 * Example: getResId("repeat_play_nomal", "drawable") gives that drawable's id, or 0 if the
	 * package has no drawable of that name.
	 */
	public int getResId(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/**
	 * The type is the caller's, so this is getResId under another name.
	 */
	public int getId(String name, String type) {
		return getResId(name, type);
	}

	/**
	 * Passes the type through unchanged; the caller must give "anim" itself.
	 */
	public int getAnimationId(String name, String type) {
		return getResId(name, type);
	}

	/** A view id. */
	public int getId(String name) {
		return getResId(name, "id");
	}

	public int getViewId(String name) {
		return getResId(name, "id");
	}

	public int getIdentifier(String name) {
		return getResId(name, "id");
	}

	public int getLayoutId(String name) {
		return getResId(name, "layout");
	}

	/**
	 * Gives a layout id, the same as getLayoutId.
	 */
	public int getLayout(String name) {
		return getResId(name, "layout");
	}

	public int getStringId(String name) {
		return getResId(name, "string");
	}

	public int getDrawableId(String name) {
		return getResId(name, "drawable");
	}

	/**
	 * Gives a drawable id, not a Drawable object.
	 */
	public int getDrawable(String name) {
		return getResId(name, "drawable");
	}

	public int getColorId(String name) {
		return getResId(name, "color");
	}

	public int getRawId(String name) {
		return getResId(name, "raw");
	}

	public int getDimenId(String name) {
		return getResId(name, "dimen");
	}

	public int getAnimId(String name) {
		return getResId(name, "anim");
	}

	public int getStyleId(String name) {
		return getResId(name, "style");
	}
}
