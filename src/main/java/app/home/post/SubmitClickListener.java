/*
 * Handles the submit click by reading the text currently in the fragment's input field and passing
 * it to the view model's saveUrl.
 */
package app.home.post;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.home.post.listeners.PostViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.tallalin.android.mediadownloader.home.post.PostFragment;

public final class SubmitClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    public SubmitClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PostViewModel viewModel = PostFragment.getViewModel(fragment);
        TextInputEditText textInput = PostFragment.getBinding(fragment).textInput;
        Intrinsics.checkNotNullExpressionValue(textInput, "binding.textInput");
        // String.valueOf turns a null Editable into the text "null" rather than throwing, and an
        // empty field passes an empty string.
        viewModel.saveUrl(String.valueOf(textInput.getText()));
    }
}
