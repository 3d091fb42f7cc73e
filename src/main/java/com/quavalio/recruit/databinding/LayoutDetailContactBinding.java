/*
 * Binds the seven child views of the layout_detail_contact layout to final fields and exposes its
 * LinearLayout root through getRoot. The inflate overloads inflate that layout and pass the root
 * to bind. bind resolves every child id in a fixed order and either builds the binding or throws
 * an exception naming the first missing id. The constructor is private, so bind is the only way to
 * create an instance.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;

public final class LayoutDetailContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btCollect and btUnCollect are both required, so bind fails unless the layout holds both views
   * at the same time.
   */
  @NonNull
  public final LinearLayout btCollect;

  @NonNull
  public final Button btContact;

  @NonNull
  public final LinearLayout btUnCollect;

  @NonNull
  public final CacheImageView imgIcon;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textPoster;

  @NonNull
  public final TextView textType;

  private LayoutDetailContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btCollect, @NonNull Button btContact,
      @NonNull LinearLayout btUnCollect, @NonNull CacheImageView imgIcon,
      @NonNull TextView textContact, @NonNull TextView textPoster, @NonNull TextView textType) {
    this.rootView = rootView;
    this.btCollect = btCollect;
    this.btContact = btContact;
    this.btUnCollect = btUnCollect;
    this.imgIcon = imgIcon;
    this.textContact = textContact;
    this.textPoster = textPoster;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root's layout attributes are not resolved
   * against a container.
   */
  @NonNull
  public static LayoutDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is added by addView
   * after inflating with attach false. bind then runs on a view that is already attached.
   */
  @NonNull
  public static LayoutDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btCollect, btContact, btUnCollect, imgIcon, textContact, textPoster and then
   * textType. If imgIcon is missing, the first three succeed, id is left at R.id.imgIcon, and the
   * exception names it. Each lookup searches the views below rootView, so an id carried by
   * rootView itself does not count.
   */
  @NonNull
  public static LayoutDetailContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btCollect;
      LinearLayout btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.btContact;
      Button btContact = ViewBindings.findChildViewById(rootView, id);
      if (btContact == null) {
        break missingId;
      }

      id = R.id.btUnCollect;
      LinearLayout btUnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btUnCollect == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CacheImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.textContact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.textPoster;
      TextView textPoster = ViewBindings.findChildViewById(rootView, id);
      if (textPoster == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type fails here with a
      // ClassCastException.
      return new LayoutDetailContactBinding((LinearLayout) rootView, btCollect, btContact,
          btUnCollect, imgIcon, textContact, textPoster, textType);
    }
    // Only a break reaches this line, so id is the lookup that failed when it is converted to a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
