/*
 * Serves as one click listener for several view types, with kind choosing how target is cast and
 * handled.
 */
package app.compat;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.m_2;
import com.google.android.material.datepicker.n;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {

        // kind selects the target: 0 dialog buttons, 1 toolbar action view, otherwise date picker mode
        switch (kind) {

            case 0 -> {
                DialogController dialog = (DialogController) target;
                Message message = null;
                // Message.obtain makes a copy, so the stored pendingMessage stays reusable after
                // the copy is sent; other buttons send nothing here.
                if (view == dialog.positiveButton && dialog.pendingMessage != null) {
                    message = Message.obtain(dialog.pendingMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent for every click in this case, whichever button was pressed, after any
                // positive-button message.
                dialog.handler.obtainMessage(1, dialog.resultTag).sendToTarget();
            }
            case 1 -> {
                ((Toolbar) target).collapseActionView();
            }
            default -> {
                n picker = (n) target;
                m_2 previousMode = picker.X;
                // Calls H with DAY when X is YEAR and with YEAR when X is DAY; any other value of
                // X leads to no call.
                if (previousMode == m_2.YEAR) {
                    picker.H(m_2.DAY);
                } else if (previousMode == m_2.DAY) {
                    picker.H(m_2.YEAR);
                }
            }

        }
    }
}
