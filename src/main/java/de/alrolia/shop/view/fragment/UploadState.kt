/*
 * A closed set of three singleton states (Loading, Failed and Empty), so a when over them can be
 * exhaustive.
 */
package de.alrolia.shop.view.fragment

sealed class UploadState {
	object Loading : UploadState()
	object Failed : UploadState()
	object Empty : UploadState()
}
