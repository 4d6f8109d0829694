/*
 * Wraps the tool_bar_detail layout, whose root is an AppBarLayout containing a Toolbar, a back
 * image, a live text label and a title. inflate creates the tree and passes it to bind, which
 * verifies each required child before building the holder.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import today.khmerpress.app.R;

public final class ToolBarDetailBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same AppBarLayout as the private root, so getRoot and this field are
   * interchangeable.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnLive;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txtTitle;

  private ToolBarDetailBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView btnBack, @NonNull TextView btnLive, @NonNull Toolbar toolBar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.btnLive = btnLive;
    this.toolBar = toolBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_bar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as appbarLayout, so it is cast before any lookup; a root that is not an
      // AppBarLayout throws ClassCastException here, not the missing-ID error.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      // Lookups run back, live, toolbar, then title; the first one that returns null ends the
      // block with id naming it.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_live;
      TextView btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ToolBarDetailBinding((AppBarLayout) rootView, appbarLayout, btnBack, btnLive,
          toolBar, txtTitle);
    }
    // For example, with no title view, id is R.id.txt_title and the message ends in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
