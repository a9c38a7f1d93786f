/*
 * Wraps another Drawable and forwards drawing, sizing, state, level, bounds, tint, alpha and
 * filtering calls to it, while routing the delegate's invalidate and schedule requests back
 * through this wrapper's own callback. Subclasses may override draw, the intrinsic sizes, the
 * hotspot methods, setState and setVisible; the other forwarding methods are final. Mirroring,
 * hotspot and tint calls go through DrawableCompat so they work across Android API levels.
 */
package app.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {

	public Drawable delegate;

	/**
	 * Detaches any earlier delegate's callback, then registers this wrapper as the new delegate's
	 * callback so that its requests reach invalidateDrawable and the schedule methods below. A
	 * null drawable is stored as is, but the forwarding methods dereference delegate without a
	 * check.
	 */
	public DrawableWrapper(Drawable drawable) {
		Drawable previous = delegate;
		if (previous != null) {
			previous.setCallback(null);
		}
		delegate = drawable;
		if (drawable != null) {
			drawable.setCallback(this);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		delegate.draw(canvas);
	}

	@Override
	public final int getChangingConfigurations() {
		return delegate.getChangingConfigurations();
	}

	@Override
	public final Drawable getCurrent() {
		return delegate.getCurrent();
	}

	@Override
	public int getIntrinsicHeight() {
		return delegate.getIntrinsicHeight();
	}

	@Override
	public int getIntrinsicWidth() {
		return delegate.getIntrinsicWidth();
	}

	@Override
	public final int getMinimumHeight() {
		return delegate.getMinimumHeight();
	}

	@Override
	public final int getMinimumWidth() {
		return delegate.getMinimumWidth();
	}

	@Override
	public final int getOpacity() {
		return delegate.getOpacity();
	}

	@Override
	public final boolean getPadding(Rect rect) {
		return delegate.getPadding(rect);
	}

	@Override
	public final int[] getState() {
		return delegate.getState();
	}

	@Override
	public final Region getTransparentRegion() {
		return delegate.getTransparentRegion();
	}

	/**
	 * Ignores which drawable asked and invalidates the wrapper instead, so the wrapper's own
	 * callback is told to redraw it.
	 */
	@Override
	public final void invalidateDrawable(Drawable drawable) {
		invalidateSelf();
	}

	@Override
	public final boolean isAutoMirrored() {
		return DrawableCompat.isAutoMirrored(delegate);
	}

	@Override
	public final boolean isStateful() {
		return delegate.isStateful();
	}

	@Override
	public final void jumpToCurrentState() {
		delegate.jumpToCurrentState();
	}

	/**
	 * Keeps the delegate's bounds equal to the wrapper's, so it draws into the same rectangle.
	 */
	@Override
	public final void onBoundsChange(Rect rect) {
		delegate.setBounds(rect);
	}

	/**
	 * Returns the delegate's answer, which tells the framework whether the level change needs a
	 * redraw.
	 */
	@Override
	public final boolean onLevelChange(int level) {
		return delegate.setLevel(level);
	}

	/**
	 * The runnable is scheduled on the wrapper's callback rather than the delegate's, matching
	 * invalidateDrawable.
	 */
	@Override
	public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
		scheduleSelf(runnable, when);
	}

	@Override
	public final void setAlpha(int alpha) {
		delegate.setAlpha(alpha);
	}

	@Override
	public final void setAutoMirrored(boolean mirrored) {
		DrawableCompat.setAutoMirrored(delegate, mirrored);
	}

	@Override
	public final void setChangingConfigurations(int configs) {
		delegate.setChangingConfigurations(configs);
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		delegate.setColorFilter(colorFilter);
	}

	@Override
	public final void setDither(boolean dither) {
		delegate.setDither(dither);
	}

	@Override
	public final void setFilterBitmap(boolean filter) {
		delegate.setFilterBitmap(filter);
	}

	@Override
	public void setHotspot(float x, float y) {
		DrawableCompat.setHotspot(delegate, x, y);
	}

	@Override
	public void setHotspotBounds(int left, int top, int right, int bottom) {
		DrawableCompat.setHotspotBounds(delegate, left, top, right, bottom);
	}

	@Override
	public boolean setState(int[] stateSet) {
		return delegate.setState(stateSet);
	}

	@Override
	public final void setTint(int tintColor) {
		DrawableCompat.setTint(delegate, tintColor);
	}

	@Override
	public final void setTintList(ColorStateList colorStateList) {
		DrawableCompat.setTintList(delegate, colorStateList);
	}

	@Override
	public final void setTintMode(PorterDuff.Mode mode) {
		DrawableCompat.setTintMode(delegate, mode);
	}

	/**
	 * super runs first so the wrapper's own visibility always updates; because of the
	 * short-circuiting ||, the delegate's setVisible runs only when super reports no change.
	 */
	@Override
	public boolean setVisible(boolean visible, boolean restart) {
		return super.setVisible(visible, restart) || delegate.setVisible(visible, restart);
	}

	@Override
	public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
		unscheduleSelf(runnable);
	}
}
