/*
 * Shows a searchable list of size chips and hands the chosen size back to the previous screen.
 * onCreateView binds the layout and asks the view model to load sizes from the navigation
 * arguments. onViewCreated then sends chip taps, searches and saves to the view model and redraws
 * the screen from each SizesState it emits. Taps and searches only notify the view model; the
 * screen changes when a new state arrives. Saving asks the view model to confirm, then publishes
 * the key as a fragment result and navigates back.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ItemSearchBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import de.alrolia.shop.R
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActions
import de.alrolia.shop.forgot_password.setEditorActionListener
import de.alrolia.shop.view.adapter.SizeChipAdapter
import de.alrolia.shop.view.viewmodel.SecondHandSizeViewModel
import de.alrolia.shop.view.viewmodel.SizesState
import kotlin.jvm.internal.Ref

class SecondHandSizeFragment : HiltSecondHandSizeBase() {

    val viewModel: SecondHandSizeViewModel by viewModels()
    /**
     * Set in onCreateView and read with !! in every later callback, so those callbacks need
     * onCreateView to have run first.
     */
    private var binding: ItemSearchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_second_hand_size, container, false)
        binding = ItemSearchBinding.bind(rootView)

        // With no arguments bundle loadSizes is never called, so the state stays whatever the view
        // model starts with.
        arguments?.let { bundle ->
            val args = SecondHandSizeFragmentArgs.fromBundle(bundle)
            val argsWithType = SecondHandSizeFragmentArgs.fromBundle(bundle)
            // The selected size and the cached size both come from the same bundle.
            viewModel.loadSizes(argsWithType.selectedSize, args.cachedSize)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.backArrow.setOnClickListener {
            goBack()
        }

        // Only the size's value is passed on to the view model.
        val sizeAdapter = SizeChipAdapter { size ->
            viewModel.onSizeClicked(size.genericModel.value)
        }

        binding!!.sizesRecycler.adapter = sizeAdapter
        // Row direction lays the chips out horizontally, so they wrap into rows instead of forming
        // one column.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
        }
        binding!!.sizesRecycler.apply {
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
            // A null animator means submitList swaps chips without change animations.
            itemAnimator = null
        }

        binding!!.clearText.setOnClickListener {
            binding!!.searchEditText.text.clear()
        }

        // The recycler's size can change with its contents, so it is not marked fixed.
        binding!!.sizesRecycler.setHasFixedSize(false)
        // Shared with the layout listener across layout passes
        val lastMeasuredHeight = Ref.IntRef()
        // The listener also gets the layout manager and this fragment along with the height box.
        binding!!.sizesRecycler.viewTreeObserver.addOnGlobalLayoutListener(
            FlexboxHeightLayoutListener(lastMeasuredHeight, layoutManager, this)
        )

        binding!!.saveChangesText.setOnClickListener {
            // Nothing is published and the screen stays open unless the view model invokes this
            // callback with a key.
            viewModel.confirmSizes { selectedSizeKey ->
                setFragmentResult(
                    SELECTED_SIZE_KEY, bundleOf(
                        RESULT_KEY to selectedSizeKey
                    )
                )
                // The result is set before goBack, so it is already stored when this fragment
                // leaves.
                goBack()
            }
        }

        // Collection pauses below STARTED and is cancelled with the view lifecycle, so states are
        // drawn only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                when (state) {
                    SizesState.SizesLoading -> {
                        binding!!.loadingProgressBar.isVisible = true
                        with(binding!!) {
                            sizesRecycler.isVisible = false
                            availableSizes.isVisible = false
                            appliedSizeText.isVisible = false
                            selectedSizeChip.isVisible = false
                            divider.isVisible = false
                            saveChangesText.isVisible = false
                        }
                    }
                    is SizesState.SizesLoaded -> {
                        with(binding!!) {
                            loadingProgressBar.isVisible = false
                            availableSizes.isVisible = true
                            sizesRecycler.isVisible = true
                            // appliedSizeText is shown here and then set again below, depending on
                            // whether a size is applied.
                            appliedSizeText.isVisible = true
                            saveChangesText.isVisible = true
                            divider.isVisible = true
                        }
                        sizeAdapter.submitList(state.sizes)
                        val appliedSize = state.selectedSize
                        // For example, selectedSize "M" shows a checked chip labelled M, while an
                        // empty string hides both the chip and its label.
                        if (appliedSize.isNotEmpty()) {
                            binding!!.selectedSizeChip.isVisible = true
                            binding!!.appliedSizeText.isVisible = true
                            binding!!.selectedSizeChip.isChecked = true
                            binding!!.selectedSizeChip.text = appliedSize
                        } else {
                            binding!!.selectedSizeChip.isVisible = false
                            binding!!.appliedSizeText.isVisible = false
                        }
                    }

                    is SizesState.SizesError -> {
                        // Only the spinner is hidden; the list and the other views keep whatever
                        // visibility they had, and this branch shows no message.
                        binding!!.loadingProgressBar.isVisible = false
                    }
                }
            }
        }

        binding!!.searchEditText.setEditorActionListener(object : ChangePasswordActions {
            override fun submit() {
                // The search uses the text as it is when the editor action fires.
                viewModel.searchForCategory(binding!!.searchEditText.text.toString())
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Callers listen on SELECTED_SIZE_KEY and read RESULT_KEY from the bundle; the two
         * constants hold the same string.
         */
        const val SELECTED_SIZE_KEY = "SIZE_TAG"
        const val RESULT_KEY = "SIZE_TAG"
    }
}
