/*
 * Robolectric tests for three library pieces, each building its own objects. The first checks
 * HttpClientConfig's default values and the message that Preconditions.checkNotNull throws. The
 * second checks that ShapeAppearanceBuilder reuses unchanged parts when it rebuilds a model. The
 * third checks that DrawableWrapper passes calls on to its wrapped drawable and passes that
 * drawable's invalidation up to its own callback.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import app.net.client.HttpClientConfig;
import app.ui.binding.ShapeAppearanceBuilder;
import app.ui.drawable.DrawableWrapper;
import checks.Preconditions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.CertificatePinner;
import okhttp3.EventListener;
import okhttp3.Protocol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shape.CutCornerTreatment;
import shape.ShapeAppearanceModel;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void httpClientConfigDefaults() {
        HttpClientConfig config = new HttpClientConfig();
        assertEquals(10000, config.connectTimeoutMillis);
        assertEquals(10000, config.readTimeoutMillis);
        assertEquals(10000, config.writeTimeoutMillis);
        // assertSame, not assertEquals: one object must serve as both the authenticator and the
        // proxy authenticator.
        assertSame(config.authenticator, config.proxyAuthenticator);
        assertEquals(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1), config.protocols);
        assertSame(CertificatePinner.DEFAULT, config.certificatePinner);
        // The factory is given null for its call argument and must still hand back the no-op
        // listener.
        assertSame(EventListener.NONE, config.eventListenerFactory.create(null));
        // The first argument is a label; the exception's message must contain it, so a failing
        // check names what was null.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> Preconditions.checkNotNull("getDefault()", null));
        assertTrue(e.getMessage().contains("getDefault()"));
    }

    @Test
    public void rebuiltModelSharesUnchangedParts() {
        ShapeAppearanceModel first = new ShapeAppearanceBuilder().build();
        assertEquals(0f, first.topLeftCornerSize.size, 0f);
        assertNotNull(first.bottomEdge);
        // A builder seeded from a model carries its parts over by reference, so every part not
        // replaced below must come back as the same object.
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(first);
        CutCornerTreatment cut = new CutCornerTreatment();
        builder.topLeftCorner = cut;
        ShapeAppearanceModel second = builder.build();
        assertNotSame(first, second);
        assertSame(cut, second.topLeftCorner);
        // The first model must keep its old corner, so setting a field on the builder did not
        // change that model in place.
        assertNotSame(cut, first.topLeftCorner);
        assertSame(first.topRightCorner, second.topRightCorner);
        assertSame(first.topLeftCornerSize, second.topLeftCornerSize);
        assertSame(first.bottomEdge, second.bottomEdge);
    }

    /**
     * Minimal drawable that records only the alpha it receives; onLevelChange returns true, so a
     * level change is reported as handled.
     */
    static final class Recording extends Drawable {
        int alpha;
        @Override public void draw(Canvas canvas) {}
        @Override public void setAlpha(int alpha) { this.alpha = alpha; }
        @Override public void setColorFilter(ColorFilter filter) {}
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
        @Override protected boolean onLevelChange(int level) { return true; }
    }

    @Test
    public void wrapperForwardsToDelegateAndReraisesInvalidate() {
        Recording delegate = new Recording();
        // An anonymous subclass with no overrides, so only DrawableWrapper's own forwarding is
        // exercised.
        DrawableWrapper wrapper = new DrawableWrapper(delegate) {};
        wrapper.setAlpha(77);
        wrapper.setBounds(1, 2, 3, 4);
        // The true result, together with the delegate's level checked below, shows the level
        // reached the delegate.
        assertTrue(wrapper.setLevel(5));
        assertEquals(77, delegate.alpha);
        assertEquals(new Rect(1, 2, 3, 4), delegate.getBounds());
        assertEquals(5, delegate.getLevel());

        List<Drawable> invalidated = new ArrayList<>();
        Drawable.Callback callback = new Drawable.Callback() {
            @Override public void invalidateDrawable(Drawable who) { invalidated.add(who); }
            @Override public void scheduleDrawable(Drawable who, Runnable what, long when) {}
            @Override public void unscheduleDrawable(Drawable who, Runnable what) {}
        };
        wrapper.setCallback(callback);
        // The delegate invalidates itself, yet the callback must receive the wrapper, so the
        // wrapper re-raises the invalidation as its own.
        delegate.invalidateSelf();
        assertEquals(List.of(wrapper), invalidated);
    }
}
