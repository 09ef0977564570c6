package com.tallalin.android.mediadownloader.home.post

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.post.views.DialogPrivatePost

/**
 * Shows what each PostViewModel event carries, by the code PostFragment gives it: 0 the files were
 * already in the folder, 1 the fetch failed, 2 the post is already saved, 3 a copy to the folder
 * started, 4 a saved file is missing, 5 not a post link, 6 unused, 7 a fetch is running (the avatar
 * spins), 8 the post is private (log-in dialog). A shown event is set back to false.
 */
class PostEventObserver(private val code: Int, private val fragment: PostFragment) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        if (code == 7) {
            fragment.binding.avatarView.isAnimating = value == true
            return
        }
        if (value != true) return
        val viewModel = fragment.homePostViewModel
        val root = fragment.binding.root
        when (code) {
            0 -> Snackbar.make(root, R.string.post_already_saved, Snackbar.LENGTH_SHORT).show()
            1 -> Snackbar.make(root, R.string.network_error, Snackbar.LENGTH_SHORT).show()
            2 -> Snackbar.make(root, R.string.post_already_saved, Snackbar.LENGTH_SHORT)
                .setAction(R.string.show, fragment.GridToListClickListener()).show()
            3 -> Snackbar.make(root, R.string.saved_post_to, Snackbar.LENGTH_SHORT).show()
            4 -> Snackbar.make(root, R.string.general_error, Snackbar.LENGTH_SHORT).show()
            5 -> Snackbar.make(root, R.string.invalid_link, Snackbar.LENGTH_SHORT).show()
            8 -> DialogPrivatePost.PrivatePostDialog().apply {
                arguments = Bundle().apply { putString("url", fragment.binding.textInput.text.toString()) }
            }.show(fragment.requireActivity().supportFragmentManager, "private_post")
        }
        val event: MutableLiveData<Boolean> = when (code) {
            0 -> viewModel.alreadyInFolderEvent
            1 -> viewModel.networkErrorEvent
            2 -> viewModel.alreadySavedEvent
            3 -> viewModel.copyStartedEvent
            4 -> viewModel.errorEvent
            5 -> viewModel.invalidUrlEvent
            6 -> viewModel.quickSaveEvent
            else -> viewModel.privatePostEvent
        }
        event.value = false
    }
}
