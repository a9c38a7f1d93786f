/*
 * Holds direct references to the views of a detail screen: two images, a title and subtitle, five
 * image buttons and five further text views, with no behaviour of its own.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class DetailBinding {
	public final ImageView headerImage;
	public final ImageView bannerImage;

	public final TextView titleText;
	public final TextView subtitleText;

	public final ImageButton backButton;
	public final ImageButton shareButton;
	public final ImageButton favoriteButton;
	public final ImageButton moreButton;
	public final ImageButton closeButton;

	public final TextView infoText;
	public final TextView detailText;
	public final TextView priceText;
	public final TextView ratingText;
	public final TextView footerText;

	/**
	 * Stores each argument in its field by position, so callers must pass views in the order
	 * declared here; the root ScrollView is accepted but not kept, and arguments are stored
	 * without null checks.
	 */
	public DetailBinding(ScrollView rootView,
						 ImageView imageView1, ImageView imageView2,
						 TextView textView1, TextView textView2,
						 ImageButton value1, ImageButton value2,
						 ImageButton value3, ImageButton value4,
						 ImageButton value6,
						 TextView textView3, TextView textView4,
						 TextView textView5, TextView textView6,
						 TextView textView7) {

		this.headerImage = imageView1;
		this.bannerImage = imageView2;
		this.titleText = textView1;
		this.subtitleText = textView2;
		this.backButton = value1;
		this.shareButton = value2;
		this.favoriteButton = value3;
		this.moreButton = value4;
		this.closeButton = value6;
		this.infoText = textView3;
		this.detailText = textView4;
		this.priceText = textView5;
		this.ratingText = textView6;
		this.footerText = textView7;
	}
}
