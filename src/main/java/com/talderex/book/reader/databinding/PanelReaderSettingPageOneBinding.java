/*
 * Binds the views of the first reader-settings panel page. inflate builds the layout detached and
 * hands its root to bind, which looks up nineteen required child views by ID and wraps them, with
 * the root, in a holder whose fields never change. A caller gets a binding only when every view
 * was found. A missing view ends bind with a NullPointerException naming its resource, and a root
 * that is not a LinearLayout fails the cast when the binding is built.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.IndexedSeekBar;
import com.talderex.book.reader.view.ReaderFontSelectorView;
import com.talderex.book.reader.view.ReaderFontSizeSelectorView;
import com.talderex.book.reader.view.ReaderLineSpacingSelectorView;
import com.talderex.book.reader.view.ReaderScrollDirectionSelectorView;
import com.talderex.book.reader.view.panel.ReaderThemeSelectView;

/** A view binding for the {@code panel_reader_setting_page_one.xml} layout resource. */
public final class PanelReaderSettingPageOneBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot, which satisfies the ViewBinding
   * contract.
   */
  private final LinearLayout rootView;

  public final LinearLayout brightnessContainer;

  public final View brightnessDivider;

  public final View brightnessPlaceHolder;

  public final IndexedSeekBar brightnessSeekbar;

  public final TextView brightnessTitle;

  public final ReaderFontSelectorView fontSelector;

  public final LinearLayout fontSelectorContainer;

  public final ReaderFontSizeSelectorView fontSizeSelector;

  public final LinearLayout lineSpacingContainer;

  public final ReaderLineSpacingSelectorView lineSpacingSelector;

  public final LinearLayout llMoreBackground;

  public final ReaderScrollDirectionSelectorView scrollDirectionSelector;

  public final LinearLayout selectScrollDirectionContainer;

  public final LinearLayout selectThemeContainer;

  public final ReaderThemeSelectView selectThemeGroup;

  /**
   * The three SwitchCompat fields carry checked state; the brightness toggle further down is
   * declared only as a TextView.
   */
  public final SwitchCompat switchBlockBrightnessFollowSystem;

  public final SwitchCompat switchBlockDarkModeEink;

  /**
   * Declared as a plain TextView, so only the TextView API is available on it, even though its
   * name matches the switch fields around it.
   */
  public final TextView switchBrightness;

  public final SwitchCompat switchNightShiftMode;

  private PanelReaderSettingPageOneBinding(
      LinearLayout rootView,
      LinearLayout brightnessContainer,
      View brightnessDivider,
      View brightnessPlaceHolder,
      IndexedSeekBar brightnessSeekbar,
      TextView brightnessTitle,
      ReaderFontSelectorView fontSelector,
      LinearLayout fontSelectorContainer,
      ReaderFontSizeSelectorView fontSizeSelector,
      LinearLayout lineSpacingContainer,
      ReaderLineSpacingSelectorView lineSpacingSelector,
      LinearLayout llMoreBackground,
      ReaderScrollDirectionSelectorView scrollDirectionSelector,
      LinearLayout selectScrollDirectionContainer,
      LinearLayout selectThemeContainer,
      ReaderThemeSelectView selectThemeGroup,
      SwitchCompat switchBlockBrightnessFollowSystem,
      SwitchCompat switchBlockDarkModeEink,
      TextView switchBrightness,
      SwitchCompat switchNightShiftMode) {
    // Only bind calls this constructor, and only after every lookup has returned non-null, so none
    // of these fields is ever null.
    this.rootView = rootView;
    this.brightnessContainer = brightnessContainer;
    this.brightnessDivider = brightnessDivider;
    this.brightnessPlaceHolder = brightnessPlaceHolder;
    this.brightnessSeekbar = brightnessSeekbar;
    this.brightnessTitle = brightnessTitle;
    this.fontSelector = fontSelector;
    this.fontSelectorContainer = fontSelectorContainer;
    this.fontSizeSelector = fontSizeSelector;
    this.lineSpacingContainer = lineSpacingContainer;
    this.lineSpacingSelector = lineSpacingSelector;
    this.llMoreBackground = llMoreBackground;
    this.scrollDirectionSelector = scrollDirectionSelector;
    this.selectScrollDirectionContainer = selectScrollDirectionContainer;
    this.selectThemeContainer = selectThemeContainer;
    this.selectThemeGroup = selectThemeGroup;
    this.switchBlockBrightnessFollowSystem = switchBlockBrightnessFollowSystem;
    this.switchBlockDarkModeEink = switchBlockDarkModeEink;
    this.switchBrightness = switchBrightness;
    this.switchNightShiftMode = switchNightShiftMode;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast; the same instance is returned
   * on every call.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container against which to resolve the layout_ attributes
   * of the XML root, and the view stays detached until the caller adds it.
   */
  public static PanelReaderSettingPageOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and, when attachToParent is true, adds the root with addView
   * afterwards, so parent must be non-null in that case. A parent passed with attachToParent false
   * still lets the inflater build matching layout params.
   */
  public static PanelReaderSettingPageOneBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.panel_reader_setting_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order and stops at the first missing one. For example, if
   * brightness_divider is absent, id still holds R.id.brightness_divider when control reaches the
   * error path, so the message names that resource and none of the later lookups run.
   */
  public static PanelReaderSettingPageOneBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and land on the shared
    // error path below it.
    missingId: {
      id = R.id.brightness_container;
      LinearLayout brightnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (brightnessContainer == null) {
        break missingId;
      }

      id = R.id.brightness_divider;
      View brightnessDivider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessDivider == null) {
        break missingId;
      }

      id = R.id.brightness_place_holder;
      View brightnessPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPlaceHolder == null) {
        break missingId;
      }

      id = R.id.brightness_seekbar;
      IndexedSeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.brightness_title;
      TextView brightnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTitle == null) {
        break missingId;
      }

      id = R.id.font_selector;
      ReaderFontSelectorView fontSelector = ViewBindings.findChildViewById(rootView, id);
      if (fontSelector == null) {
        break missingId;
      }

      id = R.id.font_selector_container;
      LinearLayout fontSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (fontSelectorContainer == null) {
        break missingId;
      }

      id = R.id.font_size_selector;
      ReaderFontSizeSelectorView fontSizeSelector = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSelector == null) {
        break missingId;
      }

      id = R.id.line_spacing_container;
      LinearLayout lineSpacingContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineSpacingContainer == null) {
        break missingId;
      }

      id = R.id.line_spacing_selector;
      ReaderLineSpacingSelectorView lineSpacingSelector = ViewBindings.findChildViewById(rootView, id);
      if (lineSpacingSelector == null) {
        break missingId;
      }

      id = R.id.ll_more_background;
      LinearLayout llMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (llMoreBackground == null) {
        break missingId;
      }

      id = R.id.scroll_direction_selector;
      ReaderScrollDirectionSelectorView scrollDirectionSelector = ViewBindings.findChildViewById(rootView, id);
      if (scrollDirectionSelector == null) {
        break missingId;
      }

      id = R.id.select_scroll_direction_container;
      LinearLayout selectScrollDirectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectScrollDirectionContainer == null) {
        break missingId;
      }

      id = R.id.select_theme_container;
      LinearLayout selectThemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectThemeContainer == null) {
        break missingId;
      }

      id = R.id.select_theme_group;
      ReaderThemeSelectView selectThemeGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectThemeGroup == null) {
        break missingId;
      }

      id = R.id.switch_block_brightness_follow_system;
      SwitchCompat switchBlockBrightnessFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (switchBlockBrightnessFollowSystem == null) {
        break missingId;
      }

      id = R.id.switch_block_dark_mode_eink;
      SwitchCompat switchBlockDarkModeEink = ViewBindings.findChildViewById(rootView, id);
      if (switchBlockDarkModeEink == null) {
        break missingId;
      }

      id = R.id.switch_brightness;
      TextView switchBrightness = ViewBindings.findChildViewById(rootView, id);
      if (switchBrightness == null) {
        break missingId;
      }

      id = R.id.switch_night_shift_mode;
      SwitchCompat switchNightShiftMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightShiftMode == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PanelReaderSettingPageOneBinding((LinearLayout) rootView, brightnessContainer,
          brightnessDivider, brightnessPlaceHolder, brightnessSeekbar, brightnessTitle, fontSelector,
          fontSelectorContainer, fontSizeSelector, lineSpacingContainer, lineSpacingSelector,
          llMoreBackground, scrollDirectionSelector, selectScrollDirectionContainer,
          selectThemeContainer, selectThemeGroup, switchBlockBrightnessFollowSystem,
          switchBlockDarkModeEink, switchBrightness, switchNightShiftMode);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
