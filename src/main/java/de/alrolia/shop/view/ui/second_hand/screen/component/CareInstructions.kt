/*
 * Renders garment care symbols as icons, optionally with captions, from short coded strings.
 * CareInstructions sends each string through parseCareSymbol, which turns it into a
 * CareInstruction holding a drawable id and a string id. Strings that parse to null are skipped,
 * so fewer entries may appear than were passed in. parseCareSymbol is a pure lookup, and what the
 * composable shows depends only on its two arguments.
 */
package de.alrolia.shop.view.ui.second_hand.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun CareInstructions(careInstructionsSymbol: List<String>, showWithDetails:Boolean=false) {
    // An empty list renders nothing at all, not even the spacer or the heading, so callers need
    // not check for emptiness first.
    if (careInstructionsSymbol.isNotEmpty()) {
        Spacer(modifier = Modifier.size(16.dp))
    // Detailed mode stacks one icon-and-caption row per symbol; the default compact mode shows a
    // heading followed by the icons alone on a single row.
    if(showWithDetails) {
        Column {
            // map is used only to emit composables; the list it returns is discarded.
            careInstructionsSymbol.map {
              val careInstruction = parseCareSymbol(it)
                // Symbols that parse to null leave no gap, e.g. ["3iron", "x"] shows only the
                // iron3 row.
                careInstruction?.let {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = careInstruction.image),
                            contentDescription = "",
                            modifier = Modifier
                                .size(40.dp)
                                .padding(end = 4.dp)
                        )
                        // The caption comes from the same parse result as the icon, so the two
                        // always describe the same instruction.
                        Text(
                            text = stringResource(id = careInstruction.text),
                            color = colorResource(id = R.color.black_333333),
                            fontSize = 14.sp,
                            style = AppTypography.typography.body1.copy(fontWeight = FontWeight.Medium)
                        )
                    }
                }

            }
        }
    }else {
        // The heading is a string resource with a literal colon appended, so translated heading
        // texts must not carry their own colon.
        Text(
            text = stringResource(id = R.string.care_instructions) + ":",
            color = colorResource(id = R.color.black_333333),
            fontSize = 16.sp,
            style = AppTypography.typography.body1.copy(fontWeight = FontWeight.SemiBold)
        )
        // Icons are placed at 40dp each in one plain Row, with no wrap or scroll modifier.
        Row {
            careInstructionsSymbol.map {
                val careInstruction = parseCareSymbol(it)
                careInstruction?.let {
                    Image(
                        painter = painterResource(id = careInstruction.image),
                        contentDescription = "",
                        modifier = Modifier.size(40.dp)
                    )
                }
            }
        }
    }
    }

}

// A symbol is a leading digit followed by its category, e.g. "2wash"; unknown categories fall back to wash12.
fun parseCareSymbol(careInstructionText: String): CareInstruction? {
    // Only the first character is read as the number, e.g. "3iron" gives prefix 3; a non-digit
    // first character such as in "wash" returns null.
    val prefix = careInstructionText.first().digitToIntOrNull() ?: return null
    // Everything after the first character is the category, e.g. "3iron" gives "iron"; matching is
    // exact and case-sensitive, so "3Iron" lands in the default branch.
    val rest = careInstructionText.takeLast(careInstructionText.length - 1)

    // A known category with an unlisted number returns null, e.g. "4dry", whereas an unknown
    // category ignores the number entirely, e.g. "7steam" gives wash12.
    return when (rest) {
        "care", "professional" -> when (prefix) {
            1 -> CareInstruction(R.drawable.ic_pd_washing_care1,R.string.care1)
            2 -> CareInstruction(R.drawable.ic_pd_washing_care2,R.string.care2)
            3 -> CareInstruction(R.drawable.ic_pd_washing_care3,R.string.care3)
            4 -> CareInstruction(R.drawable.ic_pd_washing_care4,R.string.care4)
            5 -> CareInstruction(R.drawable.ic_pd_washing_care5,R.string.care5)
            else -> null
        }
        "dry" -> when (prefix) {
            1 -> CareInstruction(R.drawable.ic_pd_washing_dry1,R.string.dry1)
            2 -> CareInstruction(R.drawable.ic_pd_washing_dry2,R.string.dry2)
            3 -> CareInstruction(R.drawable.ic_pd_washing_dry3,R.string.dry3)
            else -> null
        }
        "bleach" -> when (prefix) {
            1 -> CareInstruction(R.drawable.ic_pd_washing_bleach1,R.string.bleach1)
            2 -> CareInstruction(R.drawable.ic_pd_washing_bleach2,R.string.bleach2)
            3 -> CareInstruction(R.drawable.ic_pd_washing_bleach3,R.string.bleach3)
            else -> null
        }
        "iron" -> when (prefix) {
            1 -> CareInstruction(R.drawable.ic_pd_washing_iron1,R.string.iron1)
            2 -> CareInstruction(R.drawable.ic_pd_washing_iron2,R.string.iron2)
            3 -> CareInstruction(R.drawable.ic_pd_washing_iron3,R.string.iron3)
            4 -> CareInstruction(R.drawable.ic_pd_washing_iron4,R.string.iron4)
            else -> null
        }
        "wash" -> when (prefix) {
            1 -> CareInstruction(R.drawable.ic_pd_washing_wash1,R.string.wash1)
            2 -> CareInstruction(R.drawable.ic_pd_washing_wash2,R.string.wash2)
            3 -> CareInstruction(R.drawable.ic_pd_washing_wash3,R.string.wash3)
            4 -> CareInstruction(R.drawable.ic_pd_washing_wash4,R.string.wash4)
            5 -> CareInstruction(R.drawable.ic_pd_washing_wash5,R.string.wash5)
            6 -> CareInstruction(R.drawable.ic_pd_washing_wash6,R.string.wash6)
            7 -> CareInstruction(R.drawable.ic_pd_washing_wash7,R.string.wash7)
            8 -> CareInstruction(R.drawable.ic_pd_washing_wash8,R.string.wash8)
            9 -> CareInstruction(R.drawable.ic_pd_washing_wash9,R.string.wash9)
            10 -> CareInstruction(R.drawable.ic_pd_washing_wash10,R.string.wash10)
            11 -> CareInstruction(R.drawable.ic_pd_washing_wash11,R.string.wash11)
            12 -> CareInstruction(R.drawable.ic_pd_washing_wash12,R.string.wash12)
            else -> null
        }
        else -> CareInstruction(R.drawable.ic_pd_washing_wash12,R.string.wash12)
    }
}
