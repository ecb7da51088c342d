package androidx.compose.material

/**
 * The object AppUpdateHandler takes with its collaborators (built with no arguments by the graph);
 * the handler holds it and reads nothing from it.
 */
class r0_2
