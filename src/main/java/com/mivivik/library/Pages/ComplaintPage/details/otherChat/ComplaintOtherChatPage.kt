/*
 * Shows a complaint's comment thread as a chat list and lets the user send new messages.
 * newInstance writes the details as JSON into the arguments, and onAttach parses them back.
 * onViewCreated seeds the view model with those details, then asks it to fetch fresh ones. The
 * otherComplaint observer redraws the list on every update, and a failed send is shown through
 * sendMessageSuccess as an error dialog. Keyboard size events arrive only between onResume and
 * onPause, and they scroll the list to its last message.
 */
package com.mivivik.library.Pages.ComplaintPage.details.otherChat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.str
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.ComplaintPage.details.ComplaintOtherDetailsViewModel
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.complaint.Comments
import com.mivivik.library.Rest.model.complaint.ComplaintOtherDetails
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.PageComplaintCokChatBinding
import com.inverce.mod.core.Screen
import com.inverce.mod.events.Event

class ComplaintOtherChatPage : BasePageFragment(), OnKeyboardSizeChanged {
	companion object {
		@JvmStatic
		fun newInstance(details: ComplaintOtherDetails?) : ComplaintOtherChatPage {
			return ComplaintOtherChatPage().apply {
				arguments = Bundle().also {
					// A null details value is still serialized by Gson, so onAttach reads it back
					// as null.
					it.putString(BUNDLE_KEY, Rest.getGson().toJson(details))
				}
			}
		}
	}

	/**
	 * This is an instance property, so newInstance reads it from the fresh instance inside apply;
	 * writer and reader use the same default.
	 */
	var BUNDLE_KEY = "DETAILS_KEY"
	var details : ComplaintOtherDetails? = null
	var bindings: PageComplaintCokChatBinding? = null
	private val viewModel by lazy { ViewModelProvider(this)[ComplaintOtherDetailsViewModel::class.java] }
	private val adapter by lazy { ComplaintOtherChatAdapter() }

	override fun onAttach(activity: Context) {
		super.onAttach(activity)
		arguments?.getString(BUNDLE_KEY)?.let {
			// A parse failure is swallowed and leaves details null, so the list stays empty until
			// the fetch posts data.
			try {
				details = Rest.getGson().fromJson(it, ComplaintOtherDetails::class.java)
			} catch (ignore: Exception) { }
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Resize mode lets the chat shrink above the keyboard; onDestroyView switches back to
		// hidden and pan.
		activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		return inflateWithMenu(
			inflater, container, PageComplaintCokChatBinding::inflate
		).also {
			// The binding lives only until onDestroyView nulls it, which is why every use goes
			// through ?.
			bindings = it.binding
		}.view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The complaint id comes from page params, not from details; if it is missing, the title
		// shows an empty number.
		viewModel.complaintId.value = params["caller_sid"]?.toString()
		bindings?.topBar?.setTitle(str(R.string.complaint_numer, viewModel.complaintId.value ?: ""))
		// postValue is delivered later on the main thread, so the observer registered below still
		// gets these seeded details.
		viewModel.otherComplaint.postValue(details)
		viewModel.fetchOtherComplaintDetails()
		bindings?.recyclerView?.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = this@ComplaintOtherChatPage.adapter
		}
		viewModel.sendMessageSuccess.observe(viewLifecycleOwner) { isSuccess->
			if (isSuccess == null) return@observe
			if (!isSuccess) {
				ComplaintErrorDialog.showErrorDialog(
					R.string.attention,
					R.string.complaint_error_send_message)
			}
		}

		viewModel.otherComplaint.observe(viewLifecycleOwner) {
			if (it == null) return@observe
			// A null comments list leaves the current rows in place.
			it.comments?.let { comments ->
				refreshAdapter(comments.filterNotNull())
			}
		}

		bindings?.chatSendIcon?.setOnClickListener {
			bindings?.chatMessage?.let { chatMessage ->
				val messageText = chatMessage.text.toString()
				Tools.hideSoftInput(it)
				// The field is cleared and the list scrolled before validation, so empty input
				// also clears the field.
				chatMessage.setText("")
				scrollRecyclerToEnd()
				if (messageText.isEmpty()) {
					ComplaintErrorDialog.showErrorDialog(
						R.string.complaint_fill_all_fields_title,
						R.string.complaint_fill_all_fields)
				} else {
					viewModel.sendMessage(messageText)
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
	}

	override fun onPause() {
		super.onPause()
		Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
	}

	private fun scrollRecyclerToEnd() {
		adapter.itemCount.let {
			// With 12 items this scrolls to position 11; an empty adapter is skipped because
			// position -1 is not valid.
			if (it > 0) bindings?.recyclerView?.scrollToPosition(it - 1)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		bindings = null
		activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
	}

	private fun refreshAdapter(data: List<Comments?>?) {
		// Copies the items into a new list, so null data gives the adapter an empty list.
		val newList = mutableListOf<Comments>()
		data?.let {
			newList.addAll(data.filterNotNull())
		}
		adapter.setData(newList)
	}

	override fun softInputSizeChanged(height: Int, oldHeight: Int) {
		// Height changes below Screen.dpToPx(50f) do not scroll, so small changes such as a
		// closing keyboard are ignored.
		if (height >= Screen.dpToPx(50f)) scrollRecyclerToEnd()
	}
}
