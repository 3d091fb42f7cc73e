/*
 * Wraps a layout whose top view is itself a WanZhiJobListView, so rootView and listView are the
 * same object and bind needs no child lookup. inflate creates the layout_job_list view and passes
 * it to bind, which checks it for null and casts it.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.WanZhiJobListView;

public final class LayoutJobListBinding implements ViewBinding {
  @NonNull
  private final WanZhiJobListView rootView;

  @NonNull
  public final WanZhiJobListView listView;

  private LayoutJobListBinding(@NonNull WanZhiJobListView rootView,
      @NonNull WanZhiJobListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public WanZhiJobListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobListBinding bind(@NonNull View rootView) {
    // There is no child lookup here to catch a null root, so the argument is checked directly and
    // the message names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed in is not a WanZhiJobListView; both fields
    // then receive this one reference.
    WanZhiJobListView listView = (WanZhiJobListView) rootView;

    return new LayoutJobListBinding((WanZhiJobListView) rootView, listView);
  }
}
