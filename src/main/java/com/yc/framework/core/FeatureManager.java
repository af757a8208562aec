/*
 * Keeps a static list of feature plugins and passes lifecycle calls and events to each plugin in
 * the order it was added. addFeature builds a plugin from a simple class name in the feature
 * package. The lifecycle methods are protected, so only code in this package drives onCreate,
 * onResume, onStop and onDestroy.
 */
package com.yc.framework.core;

import android.app.Activity;

import com.yc.framework.plugin.Feature;

import java.util.Vector;

public final class FeatureManager {

	public static final String LOG_TAG = "FeatureManager";

	private static Vector<Feature> features = new Vector<Feature>();

	public static Feature addFeature(String featuretypename) {
		Feature feature = null;
		try {
			Class<?> aClass = Class.forName("com.yc.framework.plugin.feature."
					+ featuretypename);
			// Every reflection failure is swallowed, and null is returned with nothing added, so
			// callers must check the result. Adding the same name twice registers two separate
			// instances.
			feature = (Feature) aClass.newInstance();
			features.add(feature);
		} catch (IllegalAccessException e) {
		} catch (ClassNotFoundException e) {
		} catch (InstantiationException e) {
		}

		return feature;
	}

	public static boolean removeFeature(Feature feature) {
		return features.remove(feature);
	}

	public static void onEvent(int eventId, Object source) {
		if (features.isEmpty())
			return;

		// The application manager sends event ids 10 through 14 here, at launch, start, pause,
		// resume and destroy.
		for (Feature feature : features) {
			feature.onEvent(eventId, source);
		}
	}

	protected static void initFeatures(Activity activity) {
		if (features.isEmpty())
			return;

		for (Feature feature : features) {
			feature.onCreate(activity);
		}
	}

	protected static void destoryFeatures() {
		if (features.isEmpty())
			return;

		for (Feature feature : features) {
			feature.onDestroy();
		}
	}

	protected static void stopFeatures() {
		if (features.isEmpty())
			return;

		for (Feature feature : features) {
			feature.onStop();
		}
	}

	protected static void resumeFeatures() {
		if (features.isEmpty())
			return;

		for (Feature feature : features) {
			feature.onResume();
		}
	}
}
