/*
 * Gives typed access to the back button, illustration, title, description, three guide texts and
 * navigation container of the question-assistant intro layout. inflate builds the layout and
 * passes the root to bind, and bind can also be used alone on an existing tree. bind looks up each
 * view by id and either returns a complete binding or throws, naming the first view it could not
 * find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class FragQaAssistantIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView assistantIllustration;

  /**
   * TextView here is the app's own widget class brought in by import, not android.widget.TextView.
   * The lookup for this id and for the three guide ids and the title must therefore find views of
   * that class.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView guideAnswer;

  @NonNull
  public final TextView guideEditor;

  @NonNull
  public final TextView guideTransfer;

  @NonNull
  public final FrameLayout navigation;

  @NonNull
  public final TextView title;

  private FragQaAssistantIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull ImageView assistantIllustration,
      @NonNull TextView description, @NonNull TextView guideAnswer, @NonNull TextView guideEditor,
      @NonNull TextView guideTransfer, @NonNull FrameLayout navigation, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.assistantIllustration = assistantIllustration;
    this.description = description;
    this.guideAnswer = guideAnswer;
    this.guideEditor = guideEditor;
    this.guideTransfer = guideTransfer;
    this.navigation = navigation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragQaAssistantIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragQaAssistantIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root itself; when attachToParent is true,
    // the root is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.frag_qa_assistant_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragQaAssistantIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the id that failed so the code
    // after the block can report it.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.assistant_illustration;
      ImageView assistantIllustration = ViewBindings.findChildViewById(rootView, id);
      if (assistantIllustration == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guide_answer;
      TextView guideAnswer = ViewBindings.findChildViewById(rootView, id);
      if (guideAnswer == null) {
        break missingId;
      }

      id = R.id.guide_editor;
      TextView guideEditor = ViewBindings.findChildViewById(rootView, id);
      if (guideEditor == null) {
        break missingId;
      }

      id = R.id.guide_transfer;
      TextView guideTransfer = ViewBindings.findChildViewById(rootView, id);
      if (guideTransfer == null) {
        break missingId;
      }

      id = R.id.navigation;
      FrameLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Checked last, so the title is reported as missing only when every earlier lookup has
      // succeeded.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout fails
      // on this cast instead.
      return new FragQaAssistantIntroBinding((ConstraintLayout) rootView, actionBack,
          assistantIllustration, description, guideAnswer, guideEditor, guideTransfer, navigation,
          title);
    }
    // The resource name, such as com.talderex.book.reader:id/navigation, is used instead of the
    // raw integer so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
