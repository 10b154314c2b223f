/*
 * Binds the second reader-settings panel page, whose seven required children are all
 * ReaderSwitchListItemView rows. inflate creates the layout detached, optionally adds it to a
 * parent, and passes it to bind. bind checks each ID in turn and builds the binding only once
 * every row is found. A missing row raises a NullPointerException naming its resource, and the
 * root must be a LinearLayout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.panel.ReaderSwitchListItemView;

/** A view binding for the {@code panel_reader_setting_page_two.xml} layout resource. */
public final class PanelReaderSettingPageTwoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ReaderSwitchListItemView switchBatteryAndTime;

  public final ReaderSwitchListItemView switchBlockOthersAnnotation;

  public final ReaderSwitchListItemView switchFirstIndent;

  public final ReaderSwitchListItemView switchKeepScreenOn;

  public final ReaderSwitchListItemView switchOneHand;

  public final ReaderSwitchListItemView switchPadMode;

  public final ReaderSwitchListItemView switchPageTurnWithVolume;

  private PanelReaderSettingPageTwoBinding(LinearLayout rootView,
      ReaderSwitchListItemView switchBatteryAndTime,
      ReaderSwitchListItemView switchBlockOthersAnnotation,
      ReaderSwitchListItemView switchFirstIndent,
      ReaderSwitchListItemView switchKeepScreenOn,
      ReaderSwitchListItemView switchOneHand,
      ReaderSwitchListItemView switchPadMode,
      ReaderSwitchListItemView switchPageTurnWithVolume) {
    // Called only from bind with non-null views, so every public field is set and never changes.
    this.rootView = rootView;
    this.switchBatteryAndTime = switchBatteryAndTime;
    this.switchBlockOthersAnnotation = switchBlockOthersAnnotation;
    this.switchFirstIndent = switchFirstIndent;
    this.switchKeepScreenOn = switchKeepScreenOn;
    this.switchOneHand = switchOneHand;
    this.switchPadMode = switchPadMode;
    this.switchPageTurnWithVolume = switchPageTurnWithVolume;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached, with no parent to resolve its layout params against.
   */
  public static PanelReaderSettingPageTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  public static PanelReaderSettingPageTwoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.panel_reader_setting_page_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null stops the scan. For example, a missing
   * switch_one_hand leaves id at R.id.switch_one_hand, the last two rows are never looked up, and
   * the message names switch_one_hand.
   */
  public static PanelReaderSettingPageTwoBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.switch_battery_and_time;
      ReaderSwitchListItemView switchBatteryAndTime = ViewBindings.findChildViewById(rootView, id);
      if (switchBatteryAndTime == null) {
        break missingId;
      }

      id = R.id.switch_block_others_annotation;
      ReaderSwitchListItemView switchBlockOthersAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (switchBlockOthersAnnotation == null) {
        break missingId;
      }

      id = R.id.switch_first_indent;
      ReaderSwitchListItemView switchFirstIndent = ViewBindings.findChildViewById(rootView, id);
      if (switchFirstIndent == null) {
        break missingId;
      }

      id = R.id.switch_keep_screen_on;
      ReaderSwitchListItemView switchKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.switch_one_hand;
      ReaderSwitchListItemView switchOneHand = ViewBindings.findChildViewById(rootView, id);
      if (switchOneHand == null) {
        break missingId;
      }

      id = R.id.switch_pad_mode;
      ReaderSwitchListItemView switchPadMode = ViewBindings.findChildViewById(rootView, id);
      if (switchPadMode == null) {
        break missingId;
      }

      id = R.id.switch_page_turn_with_volume;
      ReaderSwitchListItemView switchPageTurnWithVolume = ViewBindings.findChildViewById(rootView, id);
      if (switchPageTurnWithVolume == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new PanelReaderSettingPageTwoBinding((LinearLayout) rootView, switchBatteryAndTime,
          switchBlockOthersAnnotation, switchFirstIndent, switchKeepScreenOn, switchOneHand,
          switchPadMode, switchPageTurnWithVolume);
    }
    // Resolves the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
