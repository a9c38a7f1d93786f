package app.compat;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * What ViewClickDispatcher reads for dialog button clicks.
 */
public final class DialogController {
    /**
     * Plain public fields that stay null until assigned, so readers must allow for null.
     */
    public View positiveButton;
    public Message pendingMessage;
    public Handler handler;
    public Object resultTag;
}
