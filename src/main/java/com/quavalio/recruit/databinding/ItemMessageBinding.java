/*
 * Binds the four child views of the item_message layout to final fields and exposes its
 * LinearLayout root through getRoot. Callers either inflate through inflate, which ends in bind,
 * or call bind on a view they already have. bind checks each child id in turn and throws on the
 * first one that is missing.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;
import com.quavalio.recruit.items.MarqueeTextView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CacheImageView imgIcon;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textTime;

  /**
   * Typed as the custom MarqueeTextView, so a view of another class under this id would raise a
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final MarqueeTextView textTitle;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull CacheImageView imgIcon,
      @NonNull TextView textSummary, @NonNull TextView textTime,
      @NonNull MarqueeTextView textTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.textSummary = textSummary;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The row is added by addView rather than by
   * the inflater, and bind runs only after that.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imgIcon, textSummary, textTime and then textTitle. If textTime is absent, the first two
   * succeed, id stays at R.id.textTime, and that resource name appears in the exception.
   */
  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgIcon;
      CacheImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.textSummary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MarqueeTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every lookup has passed.
      return new ItemMessageBinding((LinearLayout) rootView, imgIcon, textSummary, textTime,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
