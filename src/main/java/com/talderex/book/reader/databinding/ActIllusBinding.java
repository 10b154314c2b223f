/*
 * Wraps the act_illus view tree: a RelativeLayout root holding a TouchImageView for the
 * illustration and a set of legend views, namely a ParagraphView, a ScrollView, a hide Button, a
 * switch TextView and that switch's RelativeLayout background. inflate creates the tree, attaches
 * it to the parent only on request, and passes the root to bind. bind resolves all six children by
 * id in a fixed order and throws a NullPointerException naming the first one missing, so every
 * field of a returned instance is non-null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;
import com.talderex.book.reader.view.TouchImageView;

public final class ActIllusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView imageIllus;

  @NonNull
  public final ParagraphView textLegend;

  @NonNull
  public final Button textLegendHide;

  @NonNull
  public final ScrollView textLegendScroller;

  @NonNull
  public final TextView textLegendSwitch;

  @NonNull
  public final RelativeLayout textLegendSwitchBg;

  private ActIllusBinding(@NonNull RelativeLayout rootView, @NonNull TouchImageView imageIllus,
      @NonNull ParagraphView textLegend, @NonNull Button textLegendHide,
      @NonNull ScrollView textLegendScroller, @NonNull TextView textLegendSwitch,
      @NonNull RelativeLayout textLegendSwitchBg) {
    this.rootView = rootView;
    this.imageIllus = imageIllus;
    this.textLegend = textLegend;
    this.textLegendHide = textLegendHide;
    this.textLegendScroller = textLegendScroller;
    this.textLegendSwitch = textLegendSwitch;
    this.textLegendSwitchBg = textLegendSwitchBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIllusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIllusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from the parent; addView below does the attaching and throws if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.act_illus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIllusBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Lookups run in the order image_illus, text_legend, text_legend_hide, text_legend_scroller,
    // text_legend_switch, text_legend_switch_bg. The first null ends the block, so later ids are
    // not checked and only one missing id is reported per failure.
    missingId: {
      id = R.id.image_illus;
      TouchImageView imageIllus = ViewBindings.findChildViewById(rootView, id);
      if (imageIllus == null) {
        break missingId;
      }

      id = R.id.text_legend;
      ParagraphView textLegend = ViewBindings.findChildViewById(rootView, id);
      if (textLegend == null) {
        break missingId;
      }

      id = R.id.text_legend_hide;
      Button textLegendHide = ViewBindings.findChildViewById(rootView, id);
      if (textLegendHide == null) {
        break missingId;
      }

      id = R.id.text_legend_scroller;
      ScrollView textLegendScroller = ViewBindings.findChildViewById(rootView, id);
      if (textLegendScroller == null) {
        break missingId;
      }

      id = R.id.text_legend_switch;
      TextView textLegendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textLegendSwitch == null) {
        break missingId;
      }

      id = R.id.text_legend_switch_bg;
      RelativeLayout textLegendSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (textLegendSwitchBg == null) {
        break missingId;
      }

      return new ActIllusBinding((RelativeLayout) rootView, imageIllus, textLegend, textLegendHide,
          textLegendScroller, textLegendSwitch, textLegendSwitchBg);
    }
    // getResourceName turns the int id into its full resource name for the message, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
