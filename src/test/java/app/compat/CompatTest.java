/*
 * Robolectric tests for the compat helpers in this package. They cover back-callback registration
 * on an activity's dispatcher, copying locale lists between configurations and applying them as
 * the process default, and ViewClickDispatcher. The dispatcher's first constructor argument
 * selects what a click does: 0 drives a DialogController's buttons, 1 collapses a toolbar's
 * expanded action view, and 2 works on an instance of n. The locale test puts the process default
 * back in a finally block, so later tests see the original list.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.window.OnBackInvokedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.os.LocaleListCompat;
import com.google.android.material.datepicker.m_2;
import com.google.android.material.datepicker.n;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Test
    public void backCallbackReachesHandlerAndUnregisters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object dispatcher = BackCallbackCompat.getBackDispatcher(activity);
        // A one-element array lets the lambda count calls while capturing only an effectively
        // final variable.
        int[] calls = {0};
        OnBackInvokedCallback callback = BackCallbackCompat.registerBackCallback(dispatcher, () -> calls[0]++);
        callback.onBackInvoked();
        assertEquals(1, calls[0]);
        BackCallbackCompat.unregisterBackCallback(dispatcher, callback);
        // Even after unregistering, a null handler must be refused at once with
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> BackCallbackCompat.registerBackCallback(dispatcher, null));
    }

    @Test
    public void syncLocalesWritesOverrideOnlyWhenListsDiffer() {
        Configuration base = new Configuration();
        base.setLocales(LocaleList.forLanguageTags("en-US"));
        Configuration change = new Configuration();
        change.setLocales(LocaleList.forLanguageTags("fr-FR"));
        Configuration override = new Configuration();
        // Base en-US and change fr-FR differ, so the change's list is written into the override,
        // along with its primary locale field.
        LocaleCompat.syncLocales(base, change, override);
        assertEquals("fr-FR", override.getLocales().toLanguageTags());
        assertSame(change.locale, override.locale);

        Configuration untouched = new Configuration();
        // Both lists are identical, so the override must stay as constructed: an empty list and no
        // locale.
        LocaleCompat.syncLocales(base, base, untouched);
        assertTrue(untouched.getLocales().isEmpty());
        assertNull(untouched.locale);
    }

    @Test
    public void localesRoundTripAndSetDefault() {
        Configuration config = new Configuration();
        LocaleCompat.applyLocales(config, LocaleListCompat.forLanguageTags("de-DE,en-GB"));
        // Both tags keep their order through applyLocales and getLocaleTags.
        assertEquals("de-DE,en-GB", LocaleCompat.getLocaleTags(config).toLanguageTags());

        // The default list is process-wide, so it is saved here and restored in finally even when
        // the assertion fails.
        LocaleList saved = LocaleList.getDefault();
        try {
            LocaleCompat.setDefaultLocales(LocaleListCompat.forLanguageTags("ja-JP"));
            assertEquals("ja-JP", LocaleList.getDefault().toLanguageTags());
        } finally {
            LocaleList.setDefault(saved);
        }
    }

    @Test
    public void dialogClickSendsCopyOfPositiveMessageThenResult() {
        List<Object> seen = new ArrayList<>();
        DialogController dialog = new DialogController();
        dialog.handler = new Handler(Looper.getMainLooper(), m -> seen.add(m.what + ":" + m.obj));
        dialog.positiveButton = new View(RuntimeEnvironment.getApplication());
        dialog.pendingMessage = Message.obtain(dialog.handler, 7, "ok");
        dialog.resultTag = "tag";
        ViewClickDispatcher dispatcher = new ViewClickDispatcher(0, dialog);

        // Each click on the positive button sends a copy of the pending message and then a what=1
        // message that carries the result tag. A click on any other view sends only the result
        // message.
        dispatcher.onClick(dialog.positiveButton);
        dispatcher.onClick(dialog.positiveButton);
        dispatcher.onClick(new View(RuntimeEnvironment.getApplication()));
        // Messages are delivered only once the main looper idles, so nothing is recorded before
        // this line.
        shadowOf(Looper.getMainLooper()).idle();
        // Expected order: 7:ok then 1:tag from each of the two positive clicks, then a lone 1:tag
        // from the other view.
        assertEquals(List.of("7:ok", "1:tag", "7:ok", "1:tag", "1:tag"), seen);
        // The original pending message must still target the handler, which shows that copies were
        // sent rather than the message itself.
        assertSame(dialog.handler, dialog.pendingMessage.getTarget());
    }

    @Test
    public void toolbarClickCollapsesExpandedActionView() {
        // Toolbar needs an AppCompat theme to resolve its attributes.
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat));
        MenuItem item = toolbar.getMenu().add("search").setActionView(new View(toolbar.getContext()));
        // Without the collapse-action-view flag, the item could not expand its action view and the
        // next assertion would fail.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        assertTrue(item.expandActionView());
        assertTrue(toolbar.hasExpandedActionView());
        new ViewClickDispatcher(1, toolbar).onClick(toolbar);
        assertFalse(toolbar.hasExpandedActionView());
    }

    @Test
    public void pickerClickSwapsDayAndYearOnly() {
        n picker = new n();
        ViewClickDispatcher dispatcher = new ViewClickDispatcher(2, picker);
        // The view argument is not needed in mode 2, so null is passed. While X is null a click
        // changes nothing; once it is DAY, clicks toggle it to YEAR and back.
        dispatcher.onClick(null);
        assertNull(picker.X);
        picker.X = m_2.DAY;
        dispatcher.onClick(null);
        assertEquals(m_2.YEAR, picker.X);
        dispatcher.onClick(null);
        assertEquals(m_2.DAY, picker.X);
    }
}
