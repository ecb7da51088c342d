/*
 * Applies each emitted user-data state to the delete-account fragment. An empty state sends the
 * user to the login screen as a new task, and a loading state does nothing. Retrieved data writes
 * the username into the fragment's text view if the binding still exists.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.viewmodel.UserDataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StateCollector(
    private val scope: CoroutineScope,
    private val fragment: DeleteAccountFragment
) :
    FlowCollector<UserDataState> {
    override suspend fun emit(value: UserDataState) {
        when (value) {
            // Navigation is launched on the main dispatcher in the supplied scope. emit does not
            // wait for it, and it is dropped if that scope is cancelled.
            UserDataState.Empty -> scope.launch(Dispatchers.Main) {
                // Fails if the navigator was never injected
                fragment.alroliaNavigator
                ActivityStarter.startAsNewTask(fragment.requireActivity(), LoginActivity::class.java, null, true)
            }

            UserDataState.Loading -> {}
            is UserDataState.UserDataRetrieved -> {
                (fragment.binding?.rightImage as android.widget.TextView?)?.text = value.username
            }
        }
    }
}
