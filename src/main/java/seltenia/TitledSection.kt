/*
 * Couples a section title with its section content.
 */
package seltenia

class TitledSection(val title: String, val content: SectionContent)
