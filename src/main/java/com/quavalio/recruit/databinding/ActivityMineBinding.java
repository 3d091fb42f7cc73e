/*
 * Holds typed references to the views of the activity_mine layout so callers do not have to look
 * up each id themselves. A caller either inflates the layout through one of the two inflate
 * methods, which then call bind, or passes a view it has already inflated straight to bind. bind
 * finds every required child id under that root and wraps the nested title view in its own
 * LayoutHeadBinding. It then hands all references to the private constructor, and because the
 * fields are final, each instance stays tied to the one view tree it was bound to.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.NavBarView;

/**
 * Implements ViewBinding so that code working with any binding can reach the top view through
 * getRoot without knowing this concrete type.
 */
public final class ActivityMineBinding implements ViewBinding {
  /**
   * The top LinearLayout of the layout; it is private and reached only through getRoot, whose
   * return type narrows the interface's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btAboutUs;

  @NonNull
  public final ConstraintLayout btAgreement;

  @NonNull
  public final ConstraintLayout btCollect;

  @NonNull
  public final LinearLayout btCollectPage;

  @NonNull
  public final ConstraintLayout btContact;

  @NonNull
  public final LinearLayout btEnrollPage;

  @NonNull
  public final ConstraintLayout btFeedBack;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final LinearLayout btLogout;

  @NonNull
  public final ConstraintLayout btPolicy;

  @NonNull
  public final ConstraintLayout btResume;

  @NonNull
  public final ConstraintLayout btSetting;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final NavBarView layoutFooter;

  @NonNull
  public final TextView layoutResume;

  /**
   * Unlike the other fields this is a binding, not a view: bind passes the view with id
   * layoutTitle through LayoutHeadBinding.bind, so its children are reached as that binding's own
   * fields.
   */
  @NonNull
  public final LayoutHeadBinding layoutTitle;

  @NonNull
  public final TextView textCollectCount;

  @NonNull
  public final TextView textEnrollCount;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final LinearLayout titleBase;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout btAboutUs,
      @NonNull ConstraintLayout btAgreement, @NonNull ConstraintLayout btCollect,
      @NonNull LinearLayout btCollectPage, @NonNull ConstraintLayout btContact,
      @NonNull LinearLayout btEnrollPage, @NonNull ConstraintLayout btFeedBack,
      @NonNull TextView btLogin, @NonNull LinearLayout btLogout, @NonNull ConstraintLayout btPolicy,
      @NonNull ConstraintLayout btResume, @NonNull ConstraintLayout btSetting,
      @NonNull ImageView imgUser, @NonNull NavBarView layoutFooter, @NonNull TextView layoutResume,
      @NonNull LayoutHeadBinding layoutTitle, @NonNull TextView textCollectCount,
      @NonNull TextView textEnrollCount, @NonNull TextView textPhone,
      @NonNull LinearLayout titleBase) {
    this.rootView = rootView;
    this.btAboutUs = btAboutUs;
    this.btAgreement = btAgreement;
    this.btCollect = btCollect;
    this.btCollectPage = btCollectPage;
    this.btContact = btContact;
    this.btEnrollPage = btEnrollPage;
    this.btFeedBack = btFeedBack;
    this.btLogin = btLogin;
    this.btLogout = btLogout;
    this.btPolicy = btPolicy;
    this.btResume = btResume;
    this.btSetting = btSetting;
    this.imgUser = imgUser;
    this.layoutFooter = layoutFooter;
    this.layoutResume = layoutResume;
    this.layoutTitle = layoutTitle;
    this.textCollectCount = textCollectCount;
    this.textEnrollCount = textEnrollCount;
    this.textPhone = textPhone;
    this.titleBase = titleBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params can be built for it, and
   * attach is always false there. Attaching, when asked for, is done by addView afterwards, so
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so if a required id is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order, btAboutUs first and titleBase last, and stops at
   * the first one that is absent. For example, if btCollect is missing, btAboutUs and btAgreement
   * are found and id is left at R.id.btCollect. The NullPointerException then names that resource.
   */
  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btAboutUs;
      ConstraintLayout btAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btAboutUs == null) {
        break missingId;
      }

      id = R.id.btAgreement;
      ConstraintLayout btAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btAgreement == null) {
        break missingId;
      }

      id = R.id.btCollect;
      ConstraintLayout btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.btCollectPage;
      LinearLayout btCollectPage = ViewBindings.findChildViewById(rootView, id);
      if (btCollectPage == null) {
        break missingId;
      }

      id = R.id.btContact;
      ConstraintLayout btContact = ViewBindings.findChildViewById(rootView, id);
      if (btContact == null) {
        break missingId;
      }

      id = R.id.btEnrollPage;
      LinearLayout btEnrollPage = ViewBindings.findChildViewById(rootView, id);
      if (btEnrollPage == null) {
        break missingId;
      }

      id = R.id.btFeedBack;
      ConstraintLayout btFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btFeedBack == null) {
        break missingId;
      }

      id = R.id.btLogin;
      TextView btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btLogout;
      LinearLayout btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.btPolicy;
      ConstraintLayout btPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btPolicy == null) {
        break missingId;
      }

      id = R.id.btResume;
      ConstraintLayout btResume = ViewBindings.findChildViewById(rootView, id);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.btSetting;
      ConstraintLayout btSetting = ViewBindings.findChildViewById(rootView, id);
      if (btSetting == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      NavBarView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutResume;
      TextView layoutResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutResume == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The included title layout is found as a plain View and only then bound on its own. An
      // exception from LayoutHeadBinding.bind leaves this method directly rather than going
      // through the missing-id path below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.textCollectCount;
      TextView textCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (textCollectCount == null) {
        break missingId;
      }

      id = R.id.textEnrollCount;
      TextView textEnrollCount = ViewBindings.findChildViewById(rootView, id);
      if (textEnrollCount == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.titleBase;
      LinearLayout titleBase = ViewBindings.findChildViewById(rootView, id);
      if (titleBase == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root fails here
      // with a ClassCastException, after all the lookups have succeeded.
      return new ActivityMineBinding((LinearLayout) rootView, btAboutUs, btAgreement, btCollect,
          btCollectPage, btContact, btEnrollPage, btFeedBack, btLogin, btLogout, btPolicy, btResume,
          btSetting, imgUser, layoutFooter, layoutResume, binding_layoutTitle, textCollectCount,
          textEnrollCount, textPhone, titleBase);
    }
    // Reached only through a break, so id always holds the lookup that failed; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
