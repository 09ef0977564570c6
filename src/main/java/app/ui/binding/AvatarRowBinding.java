/*
 * Holds typed references to a title text, an avatar view, a container frame and a badge image for
 * one inflated layout, fixing them at construction so callers reach them as final fields.
 * Instances come from inflate, which hands the layout resource to ViewDataBinding and returns the
 * binding it creates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import xyz.schwaab.avvylib.AvatarView;

public abstract class AvatarRowBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
	public final TextView titleView;
	public final AvatarView avatar;
	public final FrameLayout container;
	public final ImageView badge;

	public AvatarRowBinding(Object component, View view, int localFieldCount, TextView titleView,
							   AvatarView avatar, FrameLayout container, ImageView badge) {
		super(component, view, localFieldCount);
		this.titleView = titleView;
		this.avatar = avatar;
		this.container = container;
		this.badge = badge;
	}

	/**
	 * The result is typed only by the generic argument; the class actually created is the one
	 * bound to the layout.
	 */
	public static AvatarRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return ViewDataBinding.<AvatarRowBinding>inflateInternal(inflater, R.layout.view_tray_top, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
}
