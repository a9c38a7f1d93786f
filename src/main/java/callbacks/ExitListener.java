package callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The root dialog's Exit button: closes the dialog and finishes every live activity, so the app
 * exits.
 */
public class ExitListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The loop runs over a copy, so liveActivities can change while activities finish without
        // a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(LifecycleCallbacks.liveActivities)) {
            activity.finish();
        }
    }
}
