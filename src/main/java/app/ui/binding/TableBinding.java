/*
 * Holds references to an icon, title, subtitle, avatar image and table of a scrolling screen.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class TableBinding {
	public final ImageView icon;
	public final TextView title;
	public final TextView subtitle;
	public final ImageView avatar;
	public final TableLayout table;

	/**
	 * Parameter names differ from the fields: settings becomes icon, account becomes avatar and
	 * layoutItems becomes table; the root is not stored.
	 */
	public TableBinding(NestedScrollView root,
						ImageView settings,
						TextView settingsTitle,
						TextView subtitle,
						ImageView account,
						TableLayout layoutItems) {

		this.icon = settings;
		this.title = settingsTitle;
		this.subtitle = subtitle;
		this.avatar = account;
		this.table = layoutItems;
	}
}
