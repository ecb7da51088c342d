/*
 * Shows one tutorial card with an image, a title and a description, each given as a resource id.
 * Factory.newInstance stores the three ids in the arguments Bundle. onCreateView inflates the
 * layout and binds its three child views by hand. onViewCreated reads the ids back and applies
 * them to the bound views.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import app.ui.binding.LinearCardBinding
import de.alrolia.shop.R

class TutorialFragment : Fragment() {

    private var binding: LinearCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tutorial, container, false)
        // missingId is advanced before each lookup, so when the method throws it names the first
        // view that was not found.
        var missingId = R.id.imageViewTutorial
        val imageView = ViewBindings.findChildViewById<View>(view, R.id.imageViewTutorial) as ImageView?
        if (imageView != null) {
            missingId = R.id.textViewDescription
            val descriptionView = ViewBindings.findChildViewById<View>(view, R.id.textViewDescription) as TextView?
            if (descriptionView != null) {
                missingId = R.id.textViewTitle
                val titleView = ViewBindings.findChildViewById<View>(view, R.id.textViewTitle) as TextView?
                if (titleView != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one;
                    // any other root type throws ClassCastException.
                    val root = view as LinearLayout
                    binding = LinearCardBinding(root, imageView, descriptionView, titleView, 0)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments nothing is set. If a key is missing, getInt yields 0:
        // setImageResource(0) leaves the image empty, while setText(0) throws
        // Resources.NotFoundException.
        arguments?.run {
            (binding?.imageViewProfile as ImageView?)?.setImageResource(getInt(RESOURCE_ID_KEY))
        }

        arguments?.run {
            (binding?.emailText as TextView?)?.setText(getInt(TITLE_ID_KEY))
        }

        arguments?.run {
            (binding?.textViewProfile as TextView?)?.setText(getInt(DESCRIPTION_ID_KEY))
        }
    }

    /**
     * Factory is a plain nested object, so callers use TutorialFragment.Factory.newInstance.
     * Putting the ids into arguments keeps them across recreation of the fragment by the
     * framework.
     */
    object Factory {
        fun newInstance(
            @StringRes titleRes: Int,
            @StringRes descriptionRes: Int,
            @DrawableRes imageRes: Int,
        ): TutorialFragment {
            val bundle = Bundle()
            bundle.putInt(RESOURCE_ID_KEY, imageRes)
            bundle.putInt(TITLE_ID_KEY, titleRes)
            bundle.putInt(DESCRIPTION_ID_KEY, descriptionRes)

            val fragment = TutorialFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes them, and onViewCreated, which reads
         * them.
         */
        private const val RESOURCE_ID_KEY = "resourceId"
        private const val TITLE_ID_KEY = "titleId"
        private const val DESCRIPTION_ID_KEY = "descriptionId"
    }
}
