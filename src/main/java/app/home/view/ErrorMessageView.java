/*
 * Contract for a view that shows one error message, identified by a string id.
 */
package app.home.view;

import base.BaseLoadingView;

public interface ErrorMessageView extends BaseLoadingView {

    void showErrorMessage(String errorMessageId);
}
