package app.model

/** A clickable entry: ViewClickListener's clickType 1 runs its onClick. */
class ClickableItem(@JvmField val onClick: () -> Unit)
