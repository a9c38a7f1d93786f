/*
 * Tracks each activity from its creation to its destruction in one static list. Only the create
 * and destroy events change the list; the other callbacks do nothing.
 */
package callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities, from creation to destruction, so that ExitListener can close
 * them all.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared by the whole process. ExitListener iterates a copy of it, so removals made
     * while activities finish cannot disturb that loop.
     */
    public static final List<Activity> liveActivities = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        liveActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by equality; an activity that is not in the list leaves it unchanged.
        liveActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
