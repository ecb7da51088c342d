/*
 * Pairs storage information text with its button label, link and storage list.
 */
package seltenia

import androidx.compose.ui.modifier.e_2

class StorageInformationContent(val text: String, val buttonInfo: StorageInformationButtonInfo) : e_2()
